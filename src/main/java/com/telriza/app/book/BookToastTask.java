/*
 * A no-argument callback showing one of two fixed Chinese messages by mode: a long Toast saying no
 * speech engine is installed, or, through ShopComposables.showToast, a note that the order was
 * already rated.
 */
package com.telriza.app.book;

import android.content.Context;
import android.widget.Toast;

import I4.Function0;
import com.telriza.app.shop.ShopComposables;
import u4.Unit;

public final class BookToastTask implements Function0 {
    private final int mode;
    private final Context context;

    public BookToastTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only mode 1 gives the rating message; 0 and every other value show the speech-engine
        // toast.
        switch (this.mode) {
            case 0:
                Toast.makeText(context, "本机未安装语音引擎,请在系统「设置 → 文字转语音」中安装后再试", 1).show();
                return Unit.INSTANCE;
            case 1:
                ShopComposables.showToast(context, "您已评价过该订单");
                return Unit.INSTANCE;
            default:
                Toast.makeText(context, "本机未安装语音引擎,请在系统「设置 → 文字转语音」中安装后再试", 1).show();
                return Unit.INSTANCE;
        }
    }
}
