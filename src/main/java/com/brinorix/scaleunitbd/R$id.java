/*
 * Supplies int IDs for views, passed to findViewById. That call returns null when no view with the
 * ID exists in the searched hierarchy, so it only finds a view after the layout declaring it has
 * been inflated. All values share 0x7f and the id type byte 0x0a, so the low 16 bits give the
 * entry, from mainpage at 0x0000 to unit2 at 0x00a1. Because the type byte differs, none of these
 * can equal a layout, string or drawable ID.
 */
package com.brinorix.scaleunitbd;

/**
 * Each constant is inlined where it is read, so changing a value needs every reading class
 * recompiled. Switch statements over these IDs compile only because the fields are constant
 * expressions.
 */
public final class R$id {
    public static final int AdRelativeLayout=0x7f0a0007;
    public static final int GridViewcatolog=0x7f0a0034;
    public static final int ItemImage=0x7f0a0080;
    public static final int ItemText=0x7f0a0081;
    public static final int absname=0x7f0a000e;
    public static final int absname1=0x7f0a0084;
    /**
     * The action_ IDs fill 0x26 to 0x2a with action_quit first at 0x26, so their numeric order
     * differs from name order.
     */
    public static final int action_aboutinfo=0x7f0a0027;
    public static final int action_feedback=0x7f0a0028;
    public static final int action_moreapp=0x7f0a0029;
    public static final int action_quit=0x7f0a0026;
    public static final int action_tuijian=0x7f0a002a;
    public static final int bottomRg=0x7f0a0001;
    public static final int caculateTV1=0x7f0a0009;
    public static final int caculateTV2=0x7f0a000a;
    public static final int calflag=0x7f0a007c;
    public static final int calitemname=0x7f0a007b;
    public static final int calselection=0x7f0a007a;
    public static final int catologselection=0x7f0a0033;
    public static final int centeriv=0x7f0a001b;
    public static final int centertv=0x7f0a0015;
    public static final int currency=0x7f0a000b;
    public static final int currencylistview=0x7f0a0020;
    public static final int currencyvalue=0x7f0a0010;
    public static final int daijisuan=0x7f0a0019;
    /**
     * daijisuan1 to daijisuan12 are not evenly spaced: 1 is 0x5d, 2 is 0x5e, 3 is 0x60, 7 is 0x6a
     * and 12 is 0x78. None can be computed from another by adding an offset, so indexed access
     * needs an explicit array of the constants.
     */
    public static final int daijisuan1=0x7f0a005d;
    public static final int daijisuan10=0x7f0a0070;
    public static final int daijisuan11=0x7f0a0076;
    public static final int daijisuan12=0x7f0a0078;
    public static final int daijisuan2=0x7f0a005e;
    public static final int daijisuan3=0x7f0a0060;
    public static final int daijisuan4=0x7f0a0061;
    public static final int daijisuan5=0x7f0a0063;
    public static final int daijisuan6=0x7f0a0064;
    public static final int daijisuan7=0x7f0a006a;
    public static final int daijisuan8=0x7f0a006c;
    public static final int daijisuan9=0x7f0a006e;
    public static final int dialog_listview=0x7f0a0086;
    public static final int dialog_view_text=0x7f0a0011;
    /** 等号 */
    public static final int equalflag=0x7f0a0030;
    public static final int et1=0x7f0a005b;
    /** 方量说明 */
    public static final int fangliangshuoming=0x7f0a0055;
    public static final int flag=0x7f0a000c;
    public static final int flag1=0x7f0a0082;
    public static final int frame=0x7f0a0008;
    public static final int fullname=0x7f0a000f;
    public static final int fullname1=0x7f0a0085;
    /**
     * Names with the suffixes layout, fanwei and shuru come in sets of four consecutive entries,
     * the layout one first. For example, meiguoxiemalayout is 0x40, meiguoxiema 0x41,
     * meiguoxiemafanwei 0x42 and meiguoxiemashuru 0x43. The same holds for jiaochang 0x44 to 0x47,
     * ouzhouxiema, ribenxiema, yingguoxiema and both zhongguo sets.
     */
    public static final int jiaochang=0x7f0a0045;
    public static final int jiaochangfanwei=0x7f0a0046;
    public static final int jiaochanglayout=0x7f0a0044;
    public static final int jiaochangshuru=0x7f0a0047;
    /**
     * layout20 at 0x71 sits between layout10 0x6f and layout11 0x72, so numeric ID order does not
     * match the digit in the name.
     */
    public static final int layout0=0x7f0a0059;
    public static final int layout1=0x7f0a005a;
    public static final int layout10=0x7f0a006f;
    public static final int layout11=0x7f0a0072;
    public static final int layout12=0x7f0a0073;
    public static final int layout13=0x7f0a0075;
    public static final int layout14=0x7f0a0077;
    public static final int layout15=0x7f0a0079;
    public static final int layout2=0x7f0a005c;
    public static final int layout20=0x7f0a0071;
    public static final int layout3=0x7f0a005f;
    public static final int layout4=0x7f0a0062;
    public static final int layout5=0x7f0a0065;
    public static final int layout6=0x7f0a0066;
    public static final int layout7=0x7f0a0069;
    public static final int layout8=0x7f0a006b;
    public static final int layout9=0x7f0a006d;
    public static final int leftet=0x7f0a0014;
    public static final int leftiv=0x7f0a0018;
    public static final int leftlayout=0x7f0a0017;
    public static final int lefttv=0x7f0a001a;
    public static final int loaddb=0x7f0a001f;
    public static final int mBaseCal=0x7f0a002e;
    public static final int mBaseUnit=0x7f0a0031;
    public static final int mInputCal=0x7f0a002c;
    public static final int mInputUnit=0x7f0a002f;
    public static final int mReturnToCurrencyTable=0x7f0a0012;
    public static final int mReturntoMainpage=0x7f0a0024;
    public static final int mReturntoMore=0x7f0a0021;
    public static final int mainpage=0x7f0a0000;
    /**
     * man 0x36 and woman 0x37 directly follow radiogroup 0x35. Any code telling them apart must
     * compare against these two constants.
     */
    public static final int man=0x7f0a0036;
    public static final int meiguoxiema=0x7f0a0041;
    public static final int meiguoxiemafanwei=0x7f0a0042;
    public static final int meiguoxiemalayout=0x7f0a0040;
    public static final int meiguoxiemashuru=0x7f0a0043;
    public static final int myApp=0x7f0a0022;
    public static final int myAppicon=0x7f0a007d;
    public static final int myAppintro=0x7f0a007f;
    public static final int myAppname=0x7f0a007e;
    /**
     * num1 0x9e, unit1 0x9f, num2 0xa0 and unit2 0xa1 interleave and are the last four IDs of the
     * type.
     */
    public static final int num1=0x7f0a009e;
    public static final int num2=0x7f0a00a0;
    public static final int ouzhouxiema=0x7f0a004d;
    public static final int ouzhouxiemafanwei=0x7f0a004e;
    public static final int ouzhouxiemalayout=0x7f0a004c;
    public static final int ouzhouxiemashuru=0x7f0a004f;
    public static final int popupGroup=0x7f0a0023;
    public static final int radiogroup=0x7f0a0035;
    /**
     * The rb IDs do not rise in name order: rbOne 0x02, rbFour 0x03, rbTwo 0x04, rbThree 0x05,
     * rbFive 0x06. Code mapping a checked ID to a position must match each constant rather than
     * subtract rbOne, since rbTwo minus rbOne gives 2, not 1.
     */
    public static final int rbFive=0x7f0a0006;
    public static final int rbFour=0x7f0a0003;
    public static final int rbOne=0x7f0a0002;
    public static final int rbThree=0x7f0a0005;
    public static final int rbTwo=0x7f0a0004;
    public static final int resettv=0x7f0a002d;
    public static final int ribenxiema=0x7f0a0051;
    public static final int ribenxiemafanwei=0x7f0a0052;
    public static final int ribenxiemalayout=0x7f0a0050;
    public static final int ribenxiemashuru=0x7f0a0053;
    public static final int rightet=0x7f0a0016;
    public static final int rightiv=0x7f0a001e;
    public static final int rightlayout=0x7f0a001c;
    public static final int righttv=0x7f0a001d;
    public static final int setscreenlight=0x7f0a0025;
    /**
     * spinner1 0x67 and spinner2 0x68 are adjacent, but spinner3 is 0x74, so the three cannot be
     * walked by adding one.
     */
    public static final int spinner1=0x7f0a0067;
    public static final int spinner2=0x7f0a0068;
    public static final int spinner3=0x7f0a0074;
    public static final int superlink=0x7f0a0056;
    public static final int superlink1=0x7f0a0057;
    public static final int superlink2=0x7f0a0058;
    public static final int textlayout=0x7f0a000d;
    public static final int textlayout1=0x7f0a0083;
    public static final int textviewlayout1=0x7f0a0054;
    public static final int titleTv=0x7f0a0087;
    /**
     * The umeng_common_ and umeng_fb_ IDs occupy exactly 0x88 through 0x9d. They are ordinary view
     * IDs and follow the same findViewById null rule as the rest.
     */
    public static final int umeng_common_notification=0x7f0a008c;
    public static final int umeng_common_notification_controller=0x7f0a0089;
    public static final int umeng_common_progress_bar=0x7f0a008e;
    public static final int umeng_common_progress_text=0x7f0a0088;
    public static final int umeng_common_rich_notification_cancel=0x7f0a008b;
    public static final int umeng_common_rich_notification_continue=0x7f0a008a;
    public static final int umeng_common_title=0x7f0a008d;
    public static final int umeng_fb_back=0x7f0a0090;
    public static final int umeng_fb_contact_header=0x7f0a008f;
    public static final int umeng_fb_contact_info=0x7f0a0092;
    public static final int umeng_fb_contact_update_at=0x7f0a0093;
    public static final int umeng_fb_conversation_contact_entry=0x7f0a0095;
    public static final int umeng_fb_conversation_header=0x7f0a0094;
    public static final int umeng_fb_conversation_list_wrapper=0x7f0a0096;
    public static final int umeng_fb_conversation_umeng_logo=0x7f0a009b;
    public static final int umeng_fb_list_reply_header=0x7f0a009c;
    public static final int umeng_fb_reply_content=0x7f0a009a;
    public static final int umeng_fb_reply_content_wrapper=0x7f0a0098;
    public static final int umeng_fb_reply_date=0x7f0a009d;
    public static final int umeng_fb_reply_list=0x7f0a0097;
    public static final int umeng_fb_save=0x7f0a0091;
    public static final int umeng_fb_send=0x7f0a0099;
    public static final int unit1=0x7f0a009f;
    public static final int unit2=0x7f0a00a1;
    public static final int unitContainer=0x7f0a0032;
    public static final int unitselection=0x7f0a002b;
    public static final int updatehuilv=0x7f0a0013;
    public static final int woman=0x7f0a0037;
    public static final int yingguoxiema=0x7f0a0049;
    public static final int yingguoxiemafanwei=0x7f0a004a;
    public static final int yingguoxiemalayout=0x7f0a0048;
    public static final int yingguoxiemashuru=0x7f0a004b;
    public static final int zhongguojiuxiema=0x7f0a003d;
    public static final int zhongguojiuxiemafanwei=0x7f0a003e;
    public static final int zhongguojiuxiemalayout=0x7f0a003c;
    public static final int zhongguojiuxiemashuru=0x7f0a003f;
    public static final int zhongguoxinxiema=0x7f0a0039;
    public static final int zhongguoxinxiemafanwei=0x7f0a003a;
    public static final int zhongguoxinxiemalayout=0x7f0a0038;
    public static final int zhongguoxinxiemashuru=0x7f0a003b;
}
