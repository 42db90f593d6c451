/*
 * Each time a() runs, passes a fixed value chosen by kind to callback.b: "alipay" for 0,
 * "left-right" for 1, Integer 2 for 2, and Boolean.TRUE for any other kind, negative ones
 * included.
 */
package com.telriza.app.shop;

public final class ShopChoiceDispatcher
        implements I4.a_2 {

    public final int kind;

    public final I4.l_2 callback;

    /**
     * The callback must accept the value type of the given kind, because each branch passes a
     * different type.
     */
    public ShopChoiceDispatcher(int kind, I4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object a() {
        switch(kind) {
            case 0:
                callback.b("alipay");
                break;
            case 1:
                callback.b("left-right");
                break;
            case 2:
                Integer value = Integer.valueOf(2);
                callback.b(value);
                break;
            default:
                callback.b(Boolean.TRUE);
        }

        return u4.q_2.a;
    }
}
