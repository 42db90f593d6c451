/*
 * No-argument callback whose effect is chosen by kind, so one class serves as five small handlers.
 */
package com.telriza.app.shop;

public final class ShopCallbackAction implements I4.a_2 {
    public final int kind;
    public final Object $onBack;

    public ShopCallbackAction(int kind, Object onBack) {
        this.kind = kind;
        this.$onBack = onBack;
    }

    @Override
    public final Object a() {
        // Kinds 0 to 3 cast $onBack to I4.l_2 and pass it "wechat", "sit-face", 1 or false. Any
        // other kind casts it to CallbackHolder and runs getAction().a(). A kind that does not fit
        // the stored object throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((I4.l_2) this.$onBack).b("wechat");
                return u4.q_2.a;
            }
            case 1: {
                ((I4.l_2) this.$onBack).b("sit-face");
                return u4.q_2.a;
            }
            case 2: {
                Integer one = 1;
                ((I4.l_2) this.$onBack).b(one);
                return u4.q_2.a;
            }
            case 3: {
                Boolean off = Boolean.FALSE;
                ((I4.l_2) this.$onBack).b(off);
                return u4.q_2.a;
            }
            default: {
                ((CallbackHolder) this.$onBack).getAction().a();
                return u4.q_2.a;
            }
        }
    }
}
