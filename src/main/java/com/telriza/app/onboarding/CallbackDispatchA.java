/*
 * Several click handlers share one class. In a(), kind picks a branch, which casts first and
 * second to the types that branch needs and then returns q_2.a. These casts are unchecked, so
 * whoever builds an instance must pair each kind with matching objects. Otherwise a
 * ClassCastException is thrown only when the handler runs, not at construction.
 */
package com.telriza.app.onboarding;

import I4.a_2;
import I4.l_2;
import com.telriza.app.luopanapi.RecordPhotoDto;
import com.telriza.app.screens.DraftFormState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.NavGraph;
import com.telriza.app.screens.PageId;
import d.i_2;
import u0.n0_2;
import u4.q_2;

// Click callback; kind selects the action that is run.
public final class CallbackDispatchA implements a_2 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Both constructors fill the same three fields. Only the argument order differs.
     */
    public CallbackDispatchA(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public CallbackDispatchA(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object a() {
        switch (kind) {
            // Writes FALSE into first and clears the pending-reward flag. Then it hands NavGraph's
            // mine-tab index to second's goTab action.
            case 0: {
                ((n0_2) first).setValue(Boolean.FALSE);
                OnboardingState.INSTANCE.getClass();
                OnboardingState.setPendingReward(false);
                ((NavActions) second).getGoTab().b(NavGraph.getMineTabIndex());
                return q_2.a;
            }
            case 1: {
                // The fixed string is written into first only when second is non-null. A null
                // second leaves first as it was.
                if (((Integer) second) != null) {
                    ((n0_2) first).setValue("fj");
                }
                return q_2.a;
            }
            // Runs second's action first, then clears first to null.
            case 2: {
                ((a_2) second).a();
                ((n0_2) first).setValue(null);
                return q_2.a;
            }
            // Runs first's action, then resets the stored room id to 0 before pushing the
            // D_ZHUSHI_NM page through second.
            case 3: {
                ((a_2) first).a();
                DraftFormState.INSTANCE.getClass();
                DraftFormState.setZhushiRoomId(0L);
                ((NavActions) second).getPush().b(PageId.D_ZHUSHI_NM);
                return q_2.a;
            }
            // Stores second, cast to RecordPhotoDto, into first. A null second stores null.
            case 4: {
                ((n0_2) first).setValue((RecordPhotoDto) second);
                return q_2.a;
            }
            case 5: {
                ((n0_2) first).setValue(Boolean.FALSE);
                ((i_2) second).E("image/*");
                return q_2.a;
            }
            // Writes FALSE into first, then TRUE into second, in that order.
            case 6: {
                ((n0_2) first).setValue(Boolean.FALSE);
                Boolean trueValue = Boolean.TRUE;
                ((n0_2) second).setValue(trueValue);
                return q_2.a;
            }
            // Any kind outside 0 to 6, negatives included, lands here: first, as a String, is
            // passed to second's b.
            default: {
                ((l_2) second).b((String) first);
                return q_2.a;
            }
        }
    }
}
