/*
 * Either returns the size of a captured list (mode 0, boxed as an Integer, 0 for an empty list) or
 * sets a captured MutableIntState to 1 (any other mode). The container's runtime type must match
 * the mode, or the cast throws.
 */
package com.telriza.app.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ShopCountLambda implements Function0 {

    // mode 0 返回列表长度，其余将状态值设为 1。
    public final Object container;
    public final int mode;

    public ShopCountLambda(int mode, Object container) {
        super();
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        switch (mode){
            case 0:
                return ((List) container).size();
            default:
                ((androidx.compose.runtime.MutableIntState) container).setIntValue(1);
                return Unit.INSTANCE;
        }
    }
}
