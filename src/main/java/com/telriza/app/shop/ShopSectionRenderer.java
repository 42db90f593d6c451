/*
 * Draws either SkuPickerSheet.SkuPicker (kind 0) or V4ScreensDHubKt.AddDirectionSheet (any other
 * kind), using the given composer and the flags with bit 0 set and passed through u0.p1_2.b. The
 * fields first, second and content hold different types depending on the constructor, and i casts
 * them back by kind. Kind 0 receives a product, a purchase action, a click action and an I4.p_2
 * body. Kind 1 receives a title, two actions and an I4.a_2 body.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.V4ScreensDHubKt;

public final class ShopSectionRenderer
        implements I4.p_2 {


    public final int kind;

    public final Object first;

    public final Object second;

    public final I4.a_2 onClick;

    /**
     * Typed as u4.c_2 so that it can hold the I4.p_2 body of kind 0 or the I4.a_2 body of kind 1;
     * the cast in i recovers the right type.
     */
    public final u4.c_2 content;

    public final int flags;

    public ShopSectionRenderer(ShopProductDetail product, PurchaseAction action, I4.a_2 onClick, I4.p_2 content, int flags) {
        kind = 0;
        this.first = product;
        this.second = action;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    /**
     * In kind 1, second carries a second I4.a_2 action, not a PurchaseAction.
     */
    public ShopSectionRenderer(String title, I4.a_2 onClick, I4.a_2 second, I4.a_2 content, int flags) {
        kind = 1;
        this.first = title;
        this.onClick = onClick;
        this.second = second;
        this.content = content;
        this.flags = flags;
    }

    public final Object i(Object composer, Object changed) {
        int updatedFlags = u0.p1_2.b(this.flags | 1);
        switch (kind) {
            case 0: {
                ShopProductDetail product = (ShopProductDetail) this.first;
                PurchaseAction action = (PurchaseAction) this.second;
                I4.a_2 click = this.onClick;
                I4.p_2 body = (I4.p_2) this.content;
                SkuPickerSheet.SkuPicker(product, action, click, body, (u0.k_2) composer, updatedFlags);
                break;
            }
            // Any kind other than 0 is treated as the titled sheet, so first must be a String and
            // second and content must be I4.a_2.
            default: {
                String title = (String) this.first;
                I4.a_2 click = this.onClick;
                I4.a_2 secondAction = (I4.a_2) this.second;
                I4.a_2 body = (I4.a_2) this.content;
                V4ScreensDHubKt.AddDirectionSheet(title, click, secondAction, body, (u0.k_2) composer, updatedFlags);
            }
        }

        return u4.q_2.a;
    }
}
