/*
 * Holds theme IDs for setTheme, which must run before setContentView to affect the inflated views.
 */
package com.brinorix.scaleunitbd;

public final class R$style {
    /**
        Base application theme.
    */
    public static final int AppBaseTheme=0x7f090000;
    /**
        Application theme.
    */
    public static final int AppTheme=0x7f090001;
    public static final int light=0x7f090002;
}
