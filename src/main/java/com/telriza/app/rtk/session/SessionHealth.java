/*
 * Groups four timing thresholds with Verdict, an immutable set of five health flags: data stale,
 * RTCM stalled, CORS stalled, device differential lost and positionless. Verdict equality and
 * hashing cover all five flags, so verdicts compare by content and any all-false one equals the
 * shared none() instance.
 */
package com.telriza.app.rtk.session;

public final class SessionHealth {
    public static final SessionHealth INSTANCE = new SessionHealth();
    /**
     * RTCM_STALL_MS and NO_DATA_STALE_MS are both 5000, half of CORS_STALE_MS and a third of
     * NO_POS_HINT_MS.
     */
    public static final long CORS_STALE_MS = 10000;
    public static final long NO_DATA_STALE_MS = 5000;
    public static final long NO_POS_HINT_MS = 15000;
    public static final long RTCM_STALL_MS = 5000;
    public static final int $stable = 0;

    public static final class Verdict {
        public static final VerdictCompanion Companion = new VerdictCompanion();
        private static final Verdict NONE = new Verdict(0);
        public static final int $stable = 0;
        private final boolean corsStalled;
        private final boolean dataStale;
        private final boolean deviceDiffLost;
        private final boolean positionless;
        private final boolean rtcmStalled;

        public Verdict() {
            this(0);
        }

        /**
         * The int argument is ignored: every call builds an all-false verdict, and the no-argument
         * constructor routes through here too.
         */
        public Verdict(int i) {
            this(false, false, false, false, false);
        }

        /**
         * Flags are positional in the order dataStale, rtcmStalled, corsStalled, deviceDiffLost,
         * positionless; swapping two arguments still compiles but changes the meaning.
         */
        public Verdict(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
            this.dataStale = z;
            this.rtcmStalled = z2;
            this.corsStalled = z3;
            this.deviceDiffLost = z4;
            this.positionless = z5;
        }

        /**
         * Returns one shared all-false instance rather than a new object.
         */
        public static final Verdict none() {
            return NONE;
        }

        public final boolean isCorsStalled() {
            return this.corsStalled;
        }

        public final boolean isDataStale() {
            return this.dataStale;
        }

        public final boolean isDeviceDiffLost() {
            return this.deviceDiffLost;
        }

        public final boolean isPositionless() {
            return this.positionless;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Verdict)) {
                return false;
            }
            Verdict verdict = (Verdict) obj;
            return this.dataStale == verdict.dataStale && this.rtcmStalled == verdict.rtcmStalled && this.corsStalled == verdict.corsStalled && this.deviceDiffLost == verdict.deviceDiffLost && this.positionless == verdict.positionless;
        }

        public final boolean isRtcmStalled() {
            return this.rtcmStalled;
        }

        public final int hashCode() {
            // Starts from dataStale's hash times 31, folds in the next three flags with 31, then
            // adds positionless's hash, using exactly the fields equals compares.
            return Boolean.hashCode(this.positionless) + ((((Boolean.hashCode(this.dataStale) * 31 + Boolean.hashCode(this.rtcmStalled)) * 31) + Boolean.hashCode(this.corsStalled)) * 31 + Boolean.hashCode(this.deviceDiffLost)) * 31;
        }

        public final String toString() {
            boolean z = this.dataStale;
            boolean z2 = this.rtcmStalled;
            boolean z3 = this.corsStalled;
            boolean z4 = this.deviceDiffLost;
            boolean z5 = this.positionless;
            StringBuilder sb = new StringBuilder("Verdict(dataStale=");
            sb.append(z);
            sb.append(", rtcmStalled=");
            sb.append(z2);
            sb.append(", corsStalled=");
            sb.append(z3);
            sb.append(", deviceDiffLost=");
            sb.append(z4);
            sb.append(", positionless=");
            return sb.append(z5).append(")").toString();
        }

        /**
         * Empty holder, reached only through the Companion field.
         */
        public static final class VerdictCompanion {
        }
    }
}
