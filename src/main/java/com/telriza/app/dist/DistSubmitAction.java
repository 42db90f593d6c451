/*
 * Submit callback with two modes picked by the constructor. Kind 0 runs lookupInviter on the typed
 * code or, once a DistInviter is present, starts BindInviteJob. Kind 1 passes a pending string and
 * the captured D0 values to a JudgeScreenCallback and starts it on a PendingDialogState.
 */
package com.telriza.app.dist;

import android.content.Context;

import com.telriza.app.ui2.JudgeScreenCallback;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.PendingDialogState;

/**
 * Submit action: looks up or binds an invite code, or hands a pending value to a dialog.
 */
public final class DistSubmitAction implements K4.a_2 {
    public final int kind;
    public final Object $scope;
    public final t0.p0_2 $status$delegate;
    public final Object $inviter$delegate;
    public final Object $error$delegate;
    public final Object $loading$delegate;
    public final Object $ctx;
    public final Object $binding$delegate;
    public final Object $api$delegate;

    public DistSubmitAction(U4.E_2 coroutineScope, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3, t0.p0_2 mutableState4, Context context, t0.p0_2 mutableState5, NavigationActions navigationActions) {
        this.kind = 0;
        this.$scope = coroutineScope;
        this.$status$delegate = mutableState;
        this.$inviter$delegate = mutableState2;
        this.$error$delegate = mutableState3;
        this.$loading$delegate = mutableState4;
        this.$ctx = context;
        this.$binding$delegate = mutableState5;
        this.$api$delegate = navigationActions;
    }

    /**
     * Kind 1 stores w_24 in $binding$delegate, u_2 in $ctx and w_25 in $api$delegate; the field
     * names follow kind 0, not what they hold here.
     */
    public DistSubmitAction(PendingDialogState pendingDialogState, t0.p0_2 mutableState, D0.w_2 w_2, D0.w_2 w_22, D0.w_2 w_23, D0.w_2 w_24, D0.u_2 u_2, D0.w_2 w_25) {
        this.kind = 1;
        this.$scope = pendingDialogState;
        this.$status$delegate = mutableState;
        this.$inviter$delegate = w_2;
        this.$error$delegate = w_22;
        this.$loading$delegate = w_23;
        this.$binding$delegate = w_24;
        this.$ctx = u_2;
        this.$api$delegate = w_25;
    }

    @Override
    public final Object c() {
        w4.q_2 unit;
        switch (kind) {
            case 0:
                t0.p0_2 mutableState = $status$delegate;
                DistInviter distInviter = (DistInviter) mutableState.getValue();
                t0.p0_2 mutableState2 = (t0.p0_2) $inviter$delegate;
                t0.p0_2 mutableState3 = (t0.p0_2) $error$delegate;
                t0.p0_2 mutableState4 = (t0.p0_2) $loading$delegate;
                U4.E_2 coroutineScope = (U4.E_2) $scope;
                // While $status$delegate holds no DistInviter, the click runs lookupInviter on the
                // code in $inviter$delegate instead of binding.
                if (distInviter == null) {
                    DistInviteKt.lookupInviter(coroutineScope, mutableState3, mutableState4, mutableState2, mutableState, (String) mutableState2.getValue());
                    unit = w4.q_2.a;
                } else {
                    // Before the bind job starts, $error$delegate is set TRUE and
                    // $loading$delegate is cleared to the empty string, matching the types these
                    // fields hold in kind 0.
                    mutableState3.setValue(Boolean.TRUE);
                    mutableState4.setValue("");
                    t0.p0_2 mutableState5 = (t0.p0_2) $binding$delegate;
                    NavigationActions navigationActions = (NavigationActions) $api$delegate;
                    U4.f_2.b(coroutineScope, null, null, new BindInviteJob((Context) $ctx, mutableState2, mutableState5, mutableState3, navigationActions, mutableState4, null), 3);
                    unit = w4.q_2.a;
                }
                return unit;
            default:
                t0.p0_2 mutableState6 = $status$delegate;
                String str = (String) mutableState6.getValue();
                // A null pending string makes the click a no-op.
                if (str != null) {
                    D0.w_2 w_2 = (D0.w_2) $inviter$delegate;
                    D0.w_2 w_22 = (D0.w_2) $error$delegate;
                    D0.w_2 w_23 = (D0.w_2) $loading$delegate;
                    D0.u_2 u_2 = (D0.u_2) $ctx;
                    D0.w_2 w_24 = (D0.w_2) $api$delegate;
                    D0.w_2 w_25 = (D0.w_2) $binding$delegate;
                    // Traced back to the constructor, JudgeScreenCallback gets the string, then
                    // w_2, w_22, w_23, w_24, u_2 and w_25 in the constructor's own order, plus the
                    // status state itself.
                    JudgeScreenCallback judgeScreenCallback = new JudgeScreenCallback(str, w_2, w_22, w_23, w_25, u_2, w_24, mutableState6);
                    ((PendingDialogState) $scope).start(judgeScreenCallback);
                }
                return w4.q_2.a;
        }
    }
}
