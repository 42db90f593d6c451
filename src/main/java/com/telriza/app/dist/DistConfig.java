/*
 * Immutable value carrying one enabled flag, with equality, hash and text form all derived from
 * that flag alone.
 */
package com.telriza.app.dist;

/**
 * Dist/config data.
 */
public final class DistConfig {

    public static final int $stable = 0;
    private final boolean enabled;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistConfig)) {
            return false;
        }
        DistConfig distConfig = (DistConfig) obj;
        return this.enabled == distConfig.enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "DistConfig(enabled=" + this.enabled + ")";
    }

    /**
     * The no-argument constructor leaves enabled false, so equals returns true for any two
     * instances built with it.
     */
    public DistConfig() {
        this.enabled = false;
    }
}
