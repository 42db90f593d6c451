package com.telriza.app.rtk.session;

/**
 * The feature flag key the session gates on, plus the fallback access tier.
 */
public final class SessionConstants {
   public static final int $stable = 0;
   /**
    * Static final strings are inlined into callers, so changing these requires rebuilding those
    * callers.
    */
   public static final String FEATURE_KEY = "rtk_brand_direct";
   public static final String FALLBACK_TIER = "register";
   public static final SessionConstants INSTANCE = new SessionConstants();
}
