/*
 * Holds dimension IDs, resolved through Resources.getDimension or getDimensionPixelSize.
 */
package com.brinorix.scaleunitbd;

public final class R$dimen {
    /**Default screen margins.
    */
    public static final int activity_horizontal_margin=0x7f070000;
    public static final int activity_vertical_margin=0x7f070001;
}
