/*
 * Shows one fixed message when c() runs. Mode 0 calls ShopHomeScreenKt.showToast with a notice
 * that a return request was submitted; any other mode shows a long Toast saying no speech engine
 * is installed.
 */
package com.telriza.app.shop;

import android.content.Context;
import android.widget.Toast;

public final class MessageAction implements K4.a_2 {
    public final int mode;
    public final Context context;

    public MessageAction(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0x0:
                ShopHomeScreenKt.showToast(this.context, "退货申请已提交,等待商家审核");
                return w4.q_2.a;
            default:
                Toast.makeText(this.context, "本机未安装语音引擎,请在系统「设置 → 文字转语音」中安装后再试", 0x1).show();
                return w4.q_2.a;
        }
    }
}
