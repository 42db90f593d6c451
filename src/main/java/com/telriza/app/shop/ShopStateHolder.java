/*
 * getState() returns the same static MutableState on every call, so a value written by one caller
 * is read by all. The raw return type drops the MembershipState parameter.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.MutableState;

/** Holds the shared membership state, empty at start. */
public final class ShopStateHolder {
    public static final ShopStateHolder INSTANCE = new ShopStateHolder();
    public static final MutableState<CouponGrantData> data = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(
            null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public static final int $stable = 0;

    public static MutableState getState() {
        return data;
    }
}
