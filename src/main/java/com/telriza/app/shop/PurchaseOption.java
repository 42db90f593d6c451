/*
 * Two purchase choices, add to cart and buy now, each holding the fixed Chinese label that
 * getConfirmText returns.
 */
package com.telriza.app.shop;

public enum PurchaseOption {
    /** 加入购物车 */
    ADD("加入购物车"),

    /** 立即购买 */
    BUY("立即购买");

    private static final kotlin.enums.EnumEntries<PurchaseOption> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String confirmText;

    PurchaseOption(String confirmText) {
        this.confirmText = confirmText;
    }

    public final String getConfirmText() {
        return this.confirmText;
    }
}
