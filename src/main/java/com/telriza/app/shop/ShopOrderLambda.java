/*
 * Two separate click actions, chosen by which constructor is used. Mode 0 clears a dialog state,
 * shows a toast, pops back to the goods list and then pushes the order list. Mode 1 requests
 * compass permission. The second constructor crosses its parameter names: its Function0 becomes
 * action and its NavActions becomes session.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.V4ScreensLuopanDialKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopOrderLambda implements Function0 {

    // mode 0：关闭对话框并转到订单列表；mode 1：请求罗盘权限。
    public final Context context;
    public final NavActions session;
    public final Object action;
    public final int mode;

    public ShopOrderLambda(Context context, NavActions session, MutableState action) {
        mode=0;
        this.context = context;
        this.session = session;
        this.action = action;
    }public ShopOrderLambda( Function0 session,Context context,NavActions action ) {
        mode=1;
        this.context = context;
        this.session = action;
        this.action = session;
    }

    @Override
    public final Object invoke() {
        switch (mode){
            case 0:
                ((MutableState) action).setValue((Object) null);
                Context context2 = context;
                ShopComposables.showToast(context2, "订单已保留在「待付款」");
                NavActions nav = this.session;
                // popTo GOODS_LIST runs before push, so SHOP_ORDER_LIST is opened from the goods
                // list position rather than on top of the current page.
                nav.getPopTo().b(PageId.GOODS_LIST);
                nav.getPush().b(PageId.SHOP_ORDER_LIST);
                return Unit.INSTANCE;
            default:
                V4ScreensLuopanDialKt.requestCompassPermission((Function0) this.action, this.context, session, "坐向");
                return Unit.INSTANCE;
        }
    }
}
