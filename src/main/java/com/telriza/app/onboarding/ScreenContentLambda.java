/*
 * Turns a stored set of arguments into a two-argument callback that renders one screen piece
 * chosen by kind. Each constructor fills the same five fields in a different parameter order, so
 * the casts in i only hold if kind matches the constructor's argument types. Invoking it casts the
 * first argument to t0.k_2, passes it on as the last-but-one argument and always returns w4.q_2.a.
 */
package com.telriza.app.onboarding;

import com.telriza.app.tfdm.Measure;
import com.telriza.app.ui.LoginViewModel;
import com.telriza.app.ui.ToastHelper;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.RulerScreens;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ScreenContentLambda implements K4.p_2 {
    public final int kind;
    public final K4.a_2 content;
    public final Object extra;
    public final Object subject;
    public final int changedFlags;

    /**
     * Fixes kind to 1, so this instance always reaches the ToastHelper.show branch, which needs
     * extra to be a K4.a_2 and subject a LoginViewModel.
     */
    public ScreenContentLambda(K4.a_2 content, K4.a_2 extra, LoginViewModel subject, int changedFlags) {
        this.kind = 1;
        this.content = content;
        this.extra = extra;
        this.subject = subject;
        this.changedFlags = changedFlags;
    }

    /**
     * The caller's kind must agree with subject's real type, since i casts subject blindly, to
     * String for 0 or 2 or to m4.e_2 for 3; a mismatch fails with ClassCastException at call time.
     */
    public ScreenContentLambda(Object subject, K4.a_2 content, w4.c_2 extra, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.content = content;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    public ScreenContentLambda(Object subject, Object extra, K4.a_2 content, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is ignored. Every branch first sets bit 0 of changedFlags, so a stored
     * value of 6 becomes 7, before I4.a_2.x runs.
     */
    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        switch (this.kind) {
            case 0: {
                int flags = I4.a_2.x(this.changedFlags | 1);
                OnboardingHubScreenKt.MemberStatusCard((String) this.subject, this.content, (K4.a_2) this.extra, composer, flags);
                return w4.q_2.a;
            }
            case 1: {
                int flags = I4.a_2.x(this.changedFlags | 1);
                ToastHelper.show(this.content, (K4.a_2) this.extra, (LoginViewModel) this.subject, composer, flags);
                return w4.q_2.a;
            }
            case 2: {
                int flags = I4.a_2.x(this.changedFlags | 1);
                V4ScreensDHubKt.showSharedUpsell((String) this.subject, (String) this.extra, this.content, composer, flags);
                return w4.q_2.a;
            }
            case 3: {
                int flags = I4.a_2.x(this.changedFlags | 1);
                RulerScreens.TypeDetailDialog((m4.e_2) this.subject, (m4.g_2) this.extra, this.content, composer, flags);
                return w4.q_2.a;
            }
            // Any kind outside 0 to 3, including negatives, lands here and needs subject to be a
            // Measure and extra a K4.p_2.
            default: {
                int flags = I4.a_2.x(this.changedFlags | 1);
                ComposeWidgets.showInputDialog((Measure) this.subject, this.content, (K4.p_2) this.extra, composer, flags);
                return w4.q_2.a;
            }
        }
    }
}
