/*
 * Holds layout IDs, each inflated by setContentView or LayoutInflater.inflate. Values share 0x7f
 * and type byte 0x03, with entries 0x00 to 0x19 in name order, from activity_fragments to
 * zoomoutdialog.
 */
package com.brinorix.scaleunitbd;

public final class R$layout {
    public static final int activity_fragments=0x7f030000;
    public static final int calculateitem=0x7f030001;
    public static final int currencyitem=0x7f030002;
    public static final int dialog_view=0x7f030003;
    public static final int fragment_huilv=0x7f030004;
    public static final int fragment_intro=0x7f030005;
    public static final int fragment_more=0x7f030006;
    public static final int fragment_scaleunitcalculate=0x7f030007;
    public static final int fragment_scaleunitmainpage=0x7f030008;
    public static final int fragment_shoesize=0x7f030009;
    public static final int fragment_weidu=0x7f03000a;
    public static final int item_calselection=0x7f03000b;
    public static final int itemmyappintro=0x7f03000c;
    public static final int mainpagegridviewunit=0x7f03000d;
    public static final int popupcurrencyitem=0x7f03000e;
    public static final int popupdialog=0x7f03000f;
    public static final int spinner_layout_item=0x7f030010;
    public static final int spinner_textview=0x7f030011;
    public static final int title_bar=0x7f030012;
    /**
     * The six umeng_ layouts take 0x13 to 0x18. Like every entry here they are IDs to hand to an
     * inflater, not View objects.
     */
    public static final int umeng_common_download_notification=0x7f030013;
    public static final int umeng_fb_activity_contact=0x7f030014;
    public static final int umeng_fb_activity_conversation=0x7f030015;
    public static final int umeng_fb_list_header=0x7f030016;
    public static final int umeng_fb_list_item=0x7f030017;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030018;
    public static final int zoomoutdialog=0x7f030019;
}
