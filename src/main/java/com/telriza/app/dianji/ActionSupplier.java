/*
 * Supplies a value chosen by the kind fixed at construction. Kind 0 builds a Gson through
 * ApiClient, and kind 2 clears the shop data holder. Kinds 1 to 5 return the shared u4.q_2.a
 * value. Any kind above 5 or below 0 returns LunarMansion.cumulativeStarts().
 */
package com.telriza.app.dianji;

import com.telriza.app.shop.ShopStateHolder;
import app.tables.LunarMansion;

public final class ActionSupplier implements I4.a_2 {
    public final int kind;
    public ActionSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                return ApiClient.buildGson();
            }
            case 1: {
                return u4.q_2.a;
            }
            case 2: {
                // The clear runs on every call, so each use of a kind-2 supplier sets the shop
                // data back to null.
                ShopStateHolder.getData().setValue((Object) null);
                return u4.q_2.a;
            }
            case 3: {
                return u4.q_2.a;
            }
            case 4: {
                return u4.q_2.a;
            }
            case 5: {
                return u4.q_2.a;
            }
            default: {
                return LunarMansion.cumulativeStarts();
            }
        }
    }
}
