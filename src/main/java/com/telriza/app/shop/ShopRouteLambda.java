/*
 * Replays one of four stored screen calls, chosen by mode. Each call gets the tag string, the
 * boolean flag, the t0.k_2 from i, and flags with its low bit set passed through I4.a_2.x. Modes 0
 * to 2 pass source as a K4.a_2, and the default branch passes it as a RikeRepo.CcResult. The first
 * constructor takes the mode from its second argument, and the second constructor always sets mode
 * 3.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.DiagnosisScreensKt;
import com.telriza.app.ui2.LabeledButtons;
import com.telriza.app.ui2.ResultCards;

public final class ShopRouteLambda implements K4.p_2 {
    public final int mode;
    public final String tag;
    public final boolean flag;
    public final Object source;
    public final int flags;

    /**
     * The first argument is flags and the second is mode. A value outside 0 to 2 reaches the
     * default branch, whose cast of the K4.a_2 to CcResult would throw.
     */
    public ShopRouteLambda(int i, int i2, K4.a_2 function0, String str, boolean z) {
        this.mode = i2;
        this.tag = str;
        this.flag = z;
        this.source = function0;
        this.flags = i;
    }

    public ShopRouteLambda(com.telriza.app.rike.RikeRepo.CcResult ccResult, boolean z, String str, int i) {
        this.mode = 3;
        this.source = ccResult;
        this.flag = z;
        this.tag = str;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.mode;
        t0.k_2 composer = (t0.k_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                int x = I4.a_2.x(this.flags | 1);
                SkuSheet.drawStepperButton(this.tag, this.flag, (K4.a_2) this.source, composer, x);
                return w4.q_2.a;
            case 1:
                num.intValue();
                int x2 = I4.a_2.x(this.flags | 1);
                DiagnosisScreensKt.showNoticeText(this.tag, this.flag, (K4.a_2) this.source, composer, x2);
                return w4.q_2.a;
            case 2:
                num.intValue();
                int x3 = I4.a_2.x(this.flags | 1);
                LabeledButtons.showLabeledButton(this.tag, this.flag, (K4.a_2) this.source, composer, x3);
                return w4.q_2.a;
            default:
                num.intValue();
                int x4 = I4.a_2.x(this.flags | 1);
                boolean z = this.flag;
                String str = this.tag;
                // In this branch the result comes first and the flag and tag follow it, unlike the
                // other branches, which start with the tag.
                ResultCards.showResult((com.telriza.app.rike.RikeRepo.CcResult) this.source, z, str, composer, x4);
                return w4.q_2.a;
        }
    }
}
