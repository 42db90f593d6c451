/*
 * Two purchase choices, ADD and BUY, each bound to the fixed label that getConfirmText returns.
 * $ENTRIES wraps values() in B4.b_2.
 */
package com.telriza.app.shop;

public enum PurchaseAction {
    ADD("加入购物车"),
    BUY("立即购买");

    private static final B4.a_2 $ENTRIES = new B4.b_2<>(values());
    private final String confirmText;

    PurchaseAction(String confirmText) {
        this.confirmText = confirmText;
    }

    public final String getConfirmText() {
        return this.confirmText;
    }
}
