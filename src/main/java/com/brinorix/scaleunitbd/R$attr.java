/*
 * Declares no attribute IDs, so it has nothing to reference.
 */
package com.brinorix.scaleunitbd;

public final class R$attr {
}
