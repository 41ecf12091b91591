/*
 * Holds string resource IDs that Context.getString or getText resolve to text, and that
 * TextView.setText(int) also accepts directly. Values share 0x7f and type byte 0x08, with entries
 * from app_name at 0x0000 to umeng_fb_powered_by at 0x0063. Since these are ints, turning one into
 * text with String.valueOf or concatenation shows the number, not the resource text.
 */
package com.brinorix.scaleunitbd;

/**
 * Fields are constant expressions inlined into every reader, so changing any value requires
 * recompiling the classes that use it.
 */
public final class R$string {
    /**
     * The five abstract_ entries run 0x3e to 0x42 in the order dw, xm, sw, hl, gd rather than
     * alphabetically, so their IDs cannot be derived from an alphabetic index.
     */
    public static final int abstract_dw=0x7f08003e;
    public static final int abstract_gd=0x7f080042;
    public static final int abstract_hl=0x7f080041;
    public static final int abstract_sw=0x7f080040;
    public static final int abstract_xm=0x7f08003f;
    public static final int action_about=0x7f080004;
    public static final int action_feedback=0x7f080009;
    public static final int action_moreapp=0x7f080006;
    public static final int action_quit=0x7f080005;
    public static final int action_tuijian=0x7f080008;
    public static final int app_name=0x7f080000;
    /**尺码尺寸*/
    public static final int chima=0x7f08003a;
    public static final int chongzhi=0x7f080044;
    public static final int contenttype=0x7f080007;
    public static final int daijisuan=0x7f080028;
    public static final int danwei=0x7f08002f;
    public static final int danweihint=0x7f080030;
    public static final int danweileibietubiao=0x7f080001;
    public static final int datuichang=0x7f08002d;
    public static final int fangliangshuoming=0x7f080023;
    public static final int fangliangshuomingmessage=0x7f080024;
    public static final int hint=0x7f08000f;
    /**
     * jiaochang and its fanweinan and fanweinv variants take consecutive entries 0x0c to 0x0e. The
     * six xiema names follow the same three-entry pattern from 0x11 to 0x22, for example
     * meiguoxiema 0x17, meiguoxiemafanweinan 0x18, meiguoxiemafanweinv 0x19. Picking the nan or nv
     * form means naming that constant directly.
     */
    public static final int jiaochang=0x7f08000c;
    public static final int jiaochangfanweinan=0x7f08000d;
    public static final int jiaochangfanweinv=0x7f08000e;
    public static final int kuzi=0x7f080033;
    public static final int mReturntoMainpage=0x7f080002;
    public static final int man=0x7f08000a;
    public static final int meiguoxiema=0x7f080017;
    public static final int meiguoxiemafanweinan=0x7f080018;
    public static final int meiguoxiemafanweinv=0x7f080019;
    public static final int nvxingxiongwei=0x7f080031;
    public static final int ouma=0x7f080034;
    public static final int ouzhouxiema=0x7f08001d;
    public static final int ouzhouxiemafanweinan=0x7f08001e;
    public static final int ouzhouxiemafanweinv=0x7f08001f;
    public static final int pingmuchangliang=0x7f080047;
    public static final int qingshuru=0x7f080003;
    public static final int qita=0x7f080048;
    public static final int ribenxiema=0x7f080020;
    public static final int ribenxiemafanweinan=0x7f080021;
    public static final int ribenxiemafanweinv=0x7f080022;
    public static final int shengao=0x7f080025;
    public static final int shezhi=0x7f080046;
    public static final int shuoming=0x7f080032;
    public static final int shurushengao=0x7f080026;
    public static final int stars=0x7f08002e;
    public static final int test=0x7f080049;
    public static final int tizhong=0x7f080027;
    public static final int tunwei=0x7f08002b;
    public static final int tunweichicun=0x7f08003c;
    public static final int tupian=0x7f080045;
    public static final int tvhint=0x7f080010;
    /**
     * umeng_common_ strings fill 0x4a to 0x55 and umeng_fb_ strings fill 0x56 to 0x63, two
     * contiguous blocks at the end of the type.
     */
    public static final int umeng_common_action_cancel=0x7f08004e;
    public static final int umeng_common_action_continue=0x7f08004d;
    public static final int umeng_common_action_info_exist=0x7f08004a;
    public static final int umeng_common_action_pause=0x7f08004c;
    public static final int umeng_common_download_failed=0x7f080053;
    public static final int umeng_common_download_finish=0x7f080054;
    public static final int umeng_common_download_notification_prefix=0x7f08004f;
    public static final int umeng_common_info_interrupt=0x7f08004b;
    public static final int umeng_common_network_break_alert=0x7f080052;
    public static final int umeng_common_patch_finish=0x7f080055;
    public static final int umeng_common_start_download_notification=0x7f080050;
    public static final int umeng_common_start_patch_notification=0x7f080051;
    public static final int umeng_fb_back=0x7f080058;
    public static final int umeng_fb_contact_info=0x7f08005b;
    public static final int umeng_fb_contact_info_hint=0x7f080056;
    public static final int umeng_fb_contact_title=0x7f08005a;
    public static final int umeng_fb_contact_update_at=0x7f080057;
    public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f080062;
    public static final int umeng_fb_notification_content_formatter_single_msg=0x7f080061;
    public static final int umeng_fb_notification_ticker_text=0x7f080060;
    public static final int umeng_fb_powered_by=0x7f080063;
    public static final int umeng_fb_reply_content_default=0x7f08005e;
    public static final int umeng_fb_reply_content_hint=0x7f08005c;
    public static final int umeng_fb_reply_date_default=0x7f08005f;
    public static final int umeng_fb_send=0x7f08005d;
    public static final int umeng_fb_title=0x7f080059;
    /**女（性）*/
    public static final int woman=0x7f08000b;
    public static final int xiaotuichang=0x7f08002c;
    /**
     * Names with a trailing 1 are separate entries from their unsuffixed names and resolve
     * independently. For example, xiaxiongwei1 is 0x36 against xiaxiongwei 0x35, and xiongwei1 is
     * 0x38 against xiongwei 0x29.
     */
    public static final int xiaxiongwei=0x7f080035;
    public static final int xiaxiongwei1=0x7f080036;
    public static final int xiongwei=0x7f080029;
    public static final int xiongwei1=0x7f080038;
    public static final int xiongweishuoming=0x7f08003d;
    public static final int yaowei=0x7f08002a;
    public static final int yaoweichicun=0x7f08003b;
    public static final int yi=0x7f080043;
    public static final int yingguoxiema=0x7f08001a;
    public static final int yingguoxiemafanweinan=0x7f08001b;
    public static final int yingguoxiemafanweinv=0x7f08001c;
    public static final int zhaobei1=0x7f080037;
    public static final int zhongguojiuxiema=0x7f080014;
    public static final int zhongguojiuxiemafanweinan=0x7f080015;
    public static final int zhongguojiuxiemafanweinv=0x7f080016;
    public static final int zhongguoxinxiema=0x7f080011;
    public static final int zhongguoxinxiemafanweinan=0x7f080012;
    public static final int zhongguoxinxiemafanweinv=0x7f080013;
    public static final int zhongma=0x7f080039;
}
