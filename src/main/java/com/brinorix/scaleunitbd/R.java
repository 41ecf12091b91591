package com.brinorix.scaleunitbd;

public final class R {
}
