/*
 * Stores a resumption result and re-enters PaymentScreens.startPayment with null, null, 0 and null
 * plus itself. It carries two int slots and three object slots for that call.
 */
package com.telriza.app.shop;

@C4.e_2(c = "com.telriza.app.shop.ShopPayScreenKt", f = "ShopPayScreen.kt", l = {117, 255, 132, 141, 144, 147}, m = "shopNativePay")
public final class ShopNativePayContinuation extends C4.c_2 {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;

    public ShopNativePayContinuation(A4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PaymentScreens.startPayment(null, null, 0, null, this);
    }
}
