/*
 * Shows one of two dialogs, chosen by the constructor. kind 0 passes a title and message String to
 * ShopDialogsKt.ConfirmDialog. kind 1 passes a MembershipMember and three callbacks to
 * ExpiryRemindGateKt.ExpiryRemindDialog. memberOrTitle and message change type with kind, so the
 * casts in invoke hold only for the matching constructor. Both branches use flags with bit 0 set
 * via I4.a_2.x.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import com.telriza.app.member.model.MembershipMember;
import com.telriza.app.ui2.ExpiryRemindGateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopDialogAction implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object memberOrTitle;
    public final Object message;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final int flags;

    /**
     * kind 0: memberOrTitle is a String title and message a String; both are cast back to String
     * in invoke.
     */
    public ShopDialogAction(String title, String message, Function0<Unit> onConfirm, Function0<Unit> onCancel, int flags) {
        this.kind = 0;
        this.memberOrTitle = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    /**
     * kind 1: the fourth argument is a Function0 stored in message. It is forwarded as the last
     * callback, after onConfirm and onCancel.
     */
    public ShopDialogAction(MembershipMember member, Function0<Unit> onConfirm, Function0<Unit> onCancel, Function0<Unit> message, int flags) {
        this.kind = 1;
        this.memberOrTitle = member;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.message = message;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        switch (kind) {
            case 0: {
                // For example, flags 6 gives I4.a_2.x(7); the default branch repeats this step.
                int changed = I4.a_2.x(flags | 1);
                ShopDialogsKt.ConfirmDialog(
                        (String) memberOrTitle, (String) message, onConfirm, onCancel, composer2, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = I4.a_2.x(flags | 1);
                // The order passed here is member, onConfirm, onCancel, then the Function0 taken
                // from message.
                ExpiryRemindGateKt.ExpiryRemindDialog(
                        (MembershipMember) memberOrTitle,
                        onConfirm,
                        onCancel,
                        (Function0<Unit>) message,
                        composer2,
                        changed);
                return Unit.INSTANCE;
            }
        }
    }
}
