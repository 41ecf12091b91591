/*
 * Lists int resource IDs for drawables. Each one is resolved through Resources.getDrawable or
 * handed to setImageResource or setBackgroundResource. Every value has 0x7f in the top byte and
 * the drawable type byte 0x02, so the low 16 bits count entries from bg1 at 0x0000 to zhiliang at
 * 0x0077. The constants are compile-time values inlined into the classes that read them, so
 * renumbering one means rebuilding every reader. An ID from another type can never equal one of
 * these, because its type byte differs.
 */
package com.brinorix.scaleunitbd;

public final class R$drawable {
    public static final int bg1=0x7f020000;
    public static final int bg2=0x7f020001;
    public static final int bg3=0x7f020002;
    /**
     * bg_alibuybutton and its _default, _pressed and _selected variants take consecutive entries
     * 0x03 to 0x06. Each is a separate ID, so code that swaps a view between them must name each
     * constant.
     */
    public static final int bg_alibuybutton=0x7f020003;
    public static final int bg_alibuybutton_default=0x7f020004;
    public static final int bg_alibuybutton_pressed=0x7f020005;
    public static final int bg_alibuybutton_selected=0x7f020006;
    public static final int birerong=0x7f020007;
    public static final int bluewood=0x7f020008;
    /**
     * btn_radio_off 0x09 and btn_radio_on 0x0a are distinct IDs, so code showing an on or off
     * state must pass the matching constant for each.
     */
    public static final int btn_radio_off=0x7f020009;
    public static final int btn_radio_on=0x7f02000a;
    public static final int buttonstyle=0x7f02000b;
    public static final int changdu=0x7f02000c;
    /**
     * 传热系数
     */
    public static final int chuanrexishu=0x7f02000d;
    public static final int contextbutton_style=0x7f02000e;
    /**
     * 地温梯度
     */
    public static final int diwentidu=0x7f02000f;
    /**
     * 动力粘度
     */
    public static final int dongliniandu=0x7f020010;
    /**
     * equals 0x11 and equals_black 0x12 are two separate drawables. Switching a view between them
     * means swapping the ID, since neither value refers to the other.
     */
    public static final int equals=0x7f020011;
    public static final int equals_black=0x7f020012;
    /**
     * 功率
     */
    public static final int gonglv=0x7f020013;
    /**
     * 功能热量
     */
    public static final int gongnengreliang=0x7f020014;
    public static final int gridviewcolor=0x7f020015;
    public static final int huilvshape=0x7f020016;
    public static final int ic_ading=0x7f020017;
    public static final int ic_bgcal=0x7f020018;
    /**
     * Icons in 24px and 30px forms have one ID per size: caliper 0x19/0x1a, currency_dollar
     * 0x1c/0x1d, more 0x29/0x2a, ruler_solid 0x2e/0x2f and shoe 0x30/0x31. Choosing a size means
     * choosing the constant, since nothing here maps one to the other.
     */
    public static final int ic_caliper_24px_solid=0x7f020019;
    public static final int ic_caliper_30px_solid=0x7f02001a;
    public static final int ic_constructionnow=0x7f02001b;
    public static final int ic_currency_dollar_24px=0x7f02001c;
    public static final int ic_currency_dollar_30px=0x7f02001d;
    public static final int ic_danwei=0x7f02001e;
    public static final int ic_feedback=0x7f02001f;
    public static final int ic_feedback_24px=0x7f020020;
    public static final int ic_foot=0x7f020021;
    public static final int ic_huilv=0x7f020022;
    public static final int ic_info_24px=0x7f020023;
    public static final int ic_launcher=0x7f020024;
    public static final int ic_menu_account_list=0x7f020025;
    public static final int ic_menu_close_clear_cancel=0x7f020026;
    public static final int ic_menu_info_details=0x7f020027;
    public static final int ic_menu_more=0x7f020028;
    public static final int ic_more_24px=0x7f020029;
    public static final int ic_more_30px=0x7f02002a;
    public static final int ic_normal=0x7f02002b;
    public static final int ic_panda_24px=0x7f02002c;
    public static final int ic_quit_24px=0x7f02002d;
    public static final int ic_ruler_solid_24px=0x7f02002e;
    public static final int ic_ruler_solid_30px=0x7f02002f;
    public static final int ic_shoe_24px=0x7f020030;
    public static final int ic_shoe_30px=0x7f020031;
    /**
     * icon1 to icon7 run 0x32 to 0x38 in name order, so in the values shown icon1 plus n minus 1
     * gives iconN. For example, icon4 = 0x7f020032 + 3 = 0x7f020035. Any code that relies on this
     * arithmetic depends on no other drawable taking an index in that run.
     */
    public static final int icon1=0x7f020032;
    public static final int icon2=0x7f020033;
    public static final int icon3=0x7f020034;
    public static final int icon4=0x7f020035;
    public static final int icon5=0x7f020036;
    public static final int icon6=0x7f020037;
    public static final int icon7=0x7f020038;
    public static final int icon_add_48px=0x7f020039;
    public static final int icon_subtract_48px=0x7f02003a;
    public static final int left_arrow=0x7f02003b;
    public static final int li=0x7f02003c;
    public static final int linearlayoutshape=0x7f02003d;
    /**
     * 面积
     */
    public static final int mianji=0x7f02003e;
    /**
     * 密度
     */
    public static final int midu=0x7f02003f;
    public static final int qiyoubi=0x7f020040;
    public static final int redaolv=0x7f020041;
    /**
     * 热值
     */
    public static final int rezhi=0x7f020042;
    public static final int rounded_edittext1=0x7f020043;
    public static final int selectlayoutbackground=0x7f020044;
    public static final int selectlistviewbackground=0x7f020045;
    public static final int selectshoesizetextviewstyle=0x7f020046;
    /**
     * 时间
     */
    public static final int shijian=0x7f020047;
    /**
     * 数据
     */
    public static final int shuju=0x7f020048;
    public static final int style_textview_listview=0x7f020049;
    /**
     * 速度
     */
    public static final int sudu=0x7f02004a;
    /**
     * switch_off 0x4b and switch_on 0x4c are separate entries, so a toggle must pass the constant
     * for each state.
     */
    public static final int switch_off=0x7f02004b;
    public static final int switch_on=0x7f02004c;
    /**
     * 体积
     */
    public static final int tiji=0x7f02004d;
    public static final int toprightbuttonstyle=0x7f02004e;
    /**
     * The umeng_ drawables fill 0x4f through 0x70 without gaps, between toprightbuttonstyle 0x4e
     * and wendu 0x71, and are resolved like every other entry here.
     */
    public static final int umeng_common_gradient_green=0x7f02004f;
    public static final int umeng_common_gradient_orange=0x7f020050;
    public static final int umeng_common_gradient_red=0x7f020051;
    public static final int umeng_fb_arrow_right=0x7f020052;
    public static final int umeng_fb_back_normal=0x7f020053;
    public static final int umeng_fb_back_selected=0x7f020054;
    public static final int umeng_fb_back_selector=0x7f020055;
    public static final int umeng_fb_bar_bg=0x7f020056;
    public static final int umeng_fb_btn_bg_selector=0x7f020057;
    public static final int umeng_fb_conversation_bg=0x7f020058;
    public static final int umeng_fb_gradient_green=0x7f020059;
    public static final int umeng_fb_gradient_orange=0x7f02005a;
    public static final int umeng_fb_gray_frame=0x7f02005b;
    public static final int umeng_fb_list_item=0x7f02005c;
    public static final int umeng_fb_list_item_pressed=0x7f02005d;
    public static final int umeng_fb_list_item_selector=0x7f02005e;
    public static final int umeng_fb_logo=0x7f02005f;
    public static final int umeng_fb_point_new=0x7f020060;
    public static final int umeng_fb_point_normal=0x7f020061;
    public static final int umeng_fb_reply_left_bg=0x7f020062;
    public static final int umeng_fb_reply_right_bg=0x7f020063;
    public static final int umeng_fb_see_list_normal=0x7f020064;
    public static final int umeng_fb_see_list_pressed=0x7f020065;
    public static final int umeng_fb_see_list_selector=0x7f020066;
    public static final int umeng_fb_statusbar_icon=0x7f020067;
    public static final int umeng_fb_submit_selector=0x7f020068;
    public static final int umeng_fb_tick_normal=0x7f020069;
    public static final int umeng_fb_tick_selected=0x7f02006a;
    public static final int umeng_fb_tick_selector=0x7f02006b;
    public static final int umeng_fb_top_banner=0x7f02006c;
    public static final int umeng_fb_user_bubble=0x7f02006d;
    public static final int umeng_fb_write_normal=0x7f02006e;
    public static final int umeng_fb_write_pressed=0x7f02006f;
    public static final int umeng_fb_write_selector=0x7f020070;
    /**
     * 温度
     */
    public static final int wendu=0x7f020071;
    /**
     * 压强
     */
    public static final int yaqiang=0x7f020072;
    /**
     * 油耗
     */
    public static final int youqichangliang=0x7f020073;
    /**
     * youqichangliang1 0x74 and youqichangliang2 0x75 follow youqichangliang 0x73 as independent
     * entries. The comment above names only the 0x73 entry.
     */
    public static final int youqichangliang1=0x7f020074;
    public static final int youqichangliang2=0x7f020075;
    /**
     * 运动粘度
     */
    public static final int yundongniandu=0x7f020076;
    /**
     * 质量
     */
    public static final int zhiliang=0x7f020077;
}
