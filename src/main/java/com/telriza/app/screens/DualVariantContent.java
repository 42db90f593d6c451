/*
 * Forwards a title, subtitle, content and action to one of two composables, chosen by the
 * constructor that built the instance. Both targets get the same argument order. The stored flags
 * have their lowest bit set and pass through u0.p1_2.b, while the changed argument to i is cast
 * and ignored.
 */
package com.telriza.app.screens;

public final class DualVariantContent implements I4.p_2 {

    public final int variant;
    public final String title;

    public final String subtitle;

    public final I4.a_2 content;

    public final I4.l_2 action;

    public final int flags;



    /**
     * The overloads differ only in the order of the I4.l_2 and I4.a_2 parameters: action before
     * content sets variant 0, the confirm dialog.
     */
    public DualVariantContent(String title, String subtitle, I4.l_2 action, I4.a_2 content, int flags) {
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Content before action sets variant 1, the editable field.
     */
    public DualVariantContent(String title, String subtitle, I4.a_2 content, I4.l_2 action, int flags) {
        this.variant = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                u0.k_2 composer = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags = u0.p1_2.b(flags | 1);
                V4ScreensDHubKt.ConfirmDialog(updatedFlags, content, action, title, subtitle, composer);
                return u4.q_2.a;
            default:
                u0.k_2 composer2 = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags2 = u0.p1_2.b(flags | 1);
                LuBanRuler.EditableField(updatedFlags2, content, action, title, subtitle, composer2);
                return u4.q_2.a;
        }
    }
}
