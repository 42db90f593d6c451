/*
 * Holds a target, a K4.a_2 callback, a listener and a flags value, and when i is called forwards
 * them to one of five screen functions chosen by switchId. The five functions are the diagnosis
 * card, the move-building dialog, the photo dialog, the add-building dialog and the location info.
 * Each branch casts target and listener to the types its function takes, so the switchId given to
 * the constructor must match the runtime types of those objects or a ClassCastException follows.
 * The first argument of i is cast to t0.k_2 and passed on; the second must be an Integer, and its
 * value is ignored.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.rtk.session.SessionHint;

public final class MultiActionLambda implements K4.p_2 {
    /**
     * Chooses the branch in i: each of 0 to 3 picks one function, and any other value falls
     * through to showLocationInfo.
     */
    public final int switchId;

    public final Object target;

    public final K4.a_2 callback;

    /**
     * Declared as w4.c_2 but cast in i to K4.a_2, K4.l_2 or K4.p_2, depending on switchId.
     */
    public final w4.c_2 listener;

    public final int changedFlags;

    public MultiActionLambda(Object target, K4.a_2 callback, w4.c_2 listener, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.target = target;
        this.callback = callback;
        this.listener = listener;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        int id = this.switchId;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).intValue();
        switch (id) {
            case 0: {
                SessionHint target = (SessionHint) this.target;
                K4.a_2 callback = this.callback;
                K4.a_2 listener = (K4.a_2) this.listener;
                // Bit 0 is forced on before the value goes to I4.a_2.x, so changedFlags 4 is
                // passed in as 5.
                int changed = I4.a_2.x(changedFlags | 1);
                DiagnosisScreensKt.showDiagnosisCard(target, callback, listener, composer, changed);
                break;
            }
            case 1: {
                BuildingDto target = (BuildingDto) this.target;
                K4.a_2 callback = this.callback;
                K4.l_2 listener = (K4.l_2) this.listener;
                int changed = I4.a_2.x(changedFlags | 1);
                V4ScreensDHubKt.showMoveBuildingDialog(target, callback, listener, composer, changed);
                break;
            }
            case 2: {
                String target = (String) this.target;
                K4.a_2 callback = this.callback;
                K4.a_2 listener = (K4.a_2) this.listener;
                int changed = I4.a_2.x(changedFlags | 1);
                V4ScreensDHubKt.PhotoDialog(target, callback, listener, composer, changed);
                break;
            }
            case 3: {
                String target = (String) this.target;
                K4.a_2 callback = this.callback;
                K4.p_2 listener = (K4.p_2) this.listener;
                int changed = I4.a_2.x(changedFlags | 1);
                AddBuildingDialogKt.AddBuildingDialog(target, callback, listener, composer, changed);
                break;
            }
            // Reached for switchId 4 and for any other value outside 0 to 3; in every such case
            // target must be a LuopanRecord.
            default: {
                LuopanRecord target = (LuopanRecord) this.target;
                K4.a_2 callback = this.callback;
                K4.p_2 listener = (K4.p_2) this.listener;
                int changed = I4.a_2.x(changedFlags | 1);
                V4ScreensSurveyKt.showLocationInfo(target, callback, listener, composer, changed);
                break;
            }
        }
        // Every branch returns the same w4.q_2.a, so a caller cannot tell from the result which
        // branch ran.
        return w4.q_2.a;
    }
}
