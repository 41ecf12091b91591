/*
 * Holds one array resource ID, which Resources.getStringArray or getIntArray resolves.
 */
package com.brinorix.scaleunitbd;

public final class R$array {
    public static final int sizes=0x7f050000;
}
