package com.telriza.app.tianxi;

/**
 * SHOW_SHEN_STAR_DESC is a compile-time constant, so callers inline false and need recompiling
 * after a change.
 */
public final class TianxiFlags {
    public static final int $stable = 0;

    /** Show 神煞 section description cards only when true. */
    public static final boolean SHOW_SHEN_STAR_DESC = false;

    public static final TianxiFlags INSTANCE = new TianxiFlags();
}
