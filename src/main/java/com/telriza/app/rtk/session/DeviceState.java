/*
 * Fieldless state marker: any two DeviceState objects are equal, matching the constant hash code,
 * and it prints as Device.
 */
package com.telriza.app.rtk.session;

public final class DeviceState {
    public static final DeviceState INSTANCE = new DeviceState();
    public static final int $stable = 0;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -2085204699;
    }

    public final String toString() {
        return "Device";
    }
}
