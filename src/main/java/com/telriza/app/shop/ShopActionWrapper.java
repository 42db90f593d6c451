/*
 * Composable lambda that draws a dialog or a card from two stored strings and two stored objects,
 * chosen by kind. Kind 0 shows MyOrdersScreenKt.ConfirmDialog and kind 1 shows
 * AxisScreens.ConfirmDialog. Any other kind shows MemberCardKt.MembershipCard and reads both
 * stored objects as strings rather than callbacks.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.MemberCardKt;

public final class ShopActionWrapper implements I4.p_2 {
    public final int kind;
    public final Object $onCancel;
    public final Object $onOk;
    public final int $$changed;
    public final String $message;
    public final String $outdoorAction;

    /**
     * Fixes kind to 1. onOk must be an I4.l_2 and onCancel an I4.a_2 to match the casts in that
     * branch.
     */
    public ShopActionWrapper(String message, String outdoorAction, I4.l_2 onOk, I4.a_2 onCancel, int changed) {
        this.kind = 1;
        this.$message = message;
        this.$outdoorAction = outdoorAction;
        this.$onOk = onOk;
        this.$onCancel = onCancel;
        this.$$changed = changed;
    }

    /**
     * Takes onCancel before onOk. The casts in i set what each kind needs: for kind 0 both objects
     * must be I4.a_2, and for kinds other than 0 and 1 both must be Strings, used as cancelText
     * and okText. A mismatch throws ClassCastException.
     */
    public ShopActionWrapper(String message, String outdoorAction, Object onCancel, Object onOk, int changed, int kind) {
        this.kind = kind;
        this.$message = message;
        this.$outdoorAction = outdoorAction;
        this.$onCancel = onCancel;
        this.$onOk = onOk;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0 -> {
                u0.k_2 composer = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = u0.p1_2.b(this.$$changed | 1);
                MyOrdersScreenKt.ConfirmDialog(this.$message, this.$outdoorAction, (I4.a_2) this.$onCancel, (I4.a_2) this.$onOk, composer, changed);
                return u4.q_2.a;
            }
            case 1 -> {
                u0.k_2 composer = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = u0.p1_2.b(this.$$changed | 1);
                String message = this.$message;
                String outdoorAction = this.$outdoorAction;
                I4.l_2 onOk = (I4.l_2) this.$onOk;
                // Uses a different argument order from the kind 0 call: changed comes first and
                // the composer last.
                AxisScreens.ConfirmDialog(changed, (I4.a_2) this.$onCancel, onOk, message, outdoorAction, composer);
                return u4.q_2.a;
            }
            default -> {
                u0.k_2 composer = (u0.k_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = u0.p1_2.b(this.$$changed | 1);
                String message = this.$message;
                String cancelText = (String) this.$onCancel;
                String okText = (String) this.$onOk;
                MemberCardKt.MembershipCard(message, this.$outdoorAction, cancelText, okText, composer, changed);
                return u4.q_2.a;
            }
        }
    }
}
