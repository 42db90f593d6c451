/*
 * Implements two unrelated actions behind one callback. Kind 0 takes the typed text from the
 * points state and launches SendMessageCoroutine through U4.f_2.b. Kind 1 forwards eight captured
 * values to AzimuthScreenPanels.deletePoint. Each constructor fixes kind, and c casts the shared
 * Object fields back to the types that constructor stored, so the constructor used decides which
 * casts succeed.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.AzimuthScreenPanels;

/** The object fields are shared by both actions; {@code kind} selects which one runs. */
public final class SubmitAction implements K4.a_2 {
    public final int kind;
    public final Object $scope;
    public final Object $messageState$delegate;
    public final Object $errorState$delegate;
    public final Object $repository;
    public final Object $context;
    public final Object $dialogState$delegate;
    public final t0.p0_2 $points$delegate;
    public final t0.p0_2 $sending$delegate;

    /**
     * In this constructor the fields are slots for deletePoint's arguments, in order: pointList
     * goes into $scope, and the five D0.w_2 values go into the message, error, repository, context
     * and dialog slots.
     */
    public SubmitAction(D0.u_2 pointList, D0.w_2 first, D0.w_2 second, D0.w_2 third, D0.w_2 fourth, D0.w_2 fifth,
            t0.p0_2 points, t0.p0_2 sending) {
        this.kind = 1;
        this.$scope = pointList;
        this.$messageState$delegate = first;
        this.$errorState$delegate = second;
        this.$repository = third;
        this.$context = fourth;
        this.$dialogState$delegate = fifth;
        this.$points$delegate = points;
        this.$sending$delegate = sending;
    }

    public SubmitAction(U4.E_2 scope, t0.p0_2 points, t0.p0_2 sending, LuopanRepository repository, Context context,
            t0.p0_2 messageState, t0.p0_2 errorState, e0.D_2 dialogState) {
        this.kind = 0;
        this.$scope = scope;
        this.$points$delegate = points;
        this.$sending$delegate = sending;
        this.$repository = repository;
        this.$context = context;
        this.$messageState$delegate = messageState;
        this.$errorState$delegate = errorState;
        this.$dialogState$delegate = dialogState;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                {
                    t0.p0_2 points = this.$points$delegate;
                    // The points state holds the text to send. After S4.p_2.s0 and toString, an
                    // empty result returns early with points and sending unchanged.
                    String biruname = S4.p_2.s0((String) points.getValue()).toString();
                    if (biruname.length() != 0) {
                        t0.p0_2 sending = this.$sending$delegate;
                        // While sending is true, a further call returns without clearing the input
                        // or launching again, so repeated taps start at most one coroutine.
                        if (!(Boolean) sending.getValue()) {
                            // The input is cleared and sending is set to true before the launch.
                            // The text to send then lives only in biruname, which is handed to the
                            // coroutine.
                            points.setValue("");
                            sending.setValue(Boolean.TRUE);
                            U4.E_2 scope = (U4.E_2) this.$scope;
                            // The same scope serves as the launch target and is also passed into
                            // the coroutine, along with the sending state, message state, error
                            // state and dialog state. The two nulls and the final 3 are fixed
                            // arguments of U4.f_2.b.
                            U4.f_2.b(scope, null, null, new SendMessageCoroutine((LuopanRepository) this.$repository,
                                    biruname, (Context) this.$context, scope, (t0.p0_2) this.$messageState$delegate,
                                    (t0.p0_2) this.$errorState$delegate, (e0.D_2) this.$dialogState$delegate, sending,
                                    null), 3);
                        }
                    }
                    return w4.q_2.a;
                }
            default:
                AzimuthScreenPanels.deletePoint((D0.u_2) this.$scope, (D0.w_2) this.$messageState$delegate,
                        (D0.w_2) this.$errorState$delegate, (D0.w_2) this.$repository, (D0.w_2) this.$context,
                        (D0.w_2) this.$dialogState$delegate, this.$points$delegate, this.$sending$delegate);
                return w4.q_2.a;
        }
    }
}
