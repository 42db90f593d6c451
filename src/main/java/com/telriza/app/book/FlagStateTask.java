/*
 * Applies one fixed update to a single t0.p0_2 holder, chosen by caseIndex. Most cases write TRUE,
 * FALSE or null; case 2 increments a number, case 11 writes the string "m", and cases 1 and 12
 * pass the holder to helpers in other screens. Case 7 also logs a login_result event through
 * Track. Every branch returns w4.q_2.a, and the holder's value must fit the branch, since case 2
 * casts it to Number.
 */
package com.telriza.app.book;

import com.telriza.app.camera.CameraCompassScreenKt;
import com.telriza.app.track.Track;
import com.telriza.app.track.TrackResults;
import com.telriza.app.ui2.LijiScreenKt;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.Map;

/**
 * Updates a single state holder; the update is picked by {@code caseIndex}.
 */
public final class FlagStateTask implements K4.a_2 {
    public final t0.p0_2 state;
    public final int caseIndex;

    public FlagStateTask(int caseIndex, t0.p0_2 state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object c() {
        t0.p0_2 state = this.state;
        switch (this.caseIndex) {
            case 0: {
                int ignored = BookScreensKt.zero;
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            }
            case 1:
                CameraCompassScreenKt.setFlag(state, true);
                return w4.q_2.a;
            case 2:
                // Writes intValue() + 1 of the current value, so 4 becomes 5; a null value throws
                // NullPointerException, a non-Number throws ClassCastException, and
                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                state.setValue(((Number) state.getValue()).intValue() + 1);
                return w4.q_2.a;
            case 3:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 4:
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 5:
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 6:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 7: {
                // The holder is cleared before the event is built and logged, so it is already
                // null even if building or logging the map throws.
                state.setValue(null);
                Track track = Track.INSTANCE;
                TrackResults.INSTANCE.getClass();
                // The map is built from "wechat", "cancel" and a fixed message, then logged under
                // the name "login_result".
                Map map = TrackResults.build("wechat", "cancel",
                        "\u653e\u5f03\u7ed1\u5b9a\u624b\u673a\u53f7");
                track.getClass();
                Track.logEvent("login_result", map);
                return w4.q_2.a;
            }
            case 8:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 9: {
                int ignored = V4ScreensCKt.zero;
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            }
            case 10:
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 11: {
                int ignored = V4ScreensDHubKt.zero;
                // The only case here that writes a String, so this holder must accept text.
                state.setValue("m");
                return w4.q_2.a;
            }
            case 12:
                // Passes the holder with false to LijiScreenKt.intString instead of writing it
                // directly.
                LijiScreenKt.intString(state, false);
                return w4.q_2.a;
            case 13:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 14:
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 15:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 16:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 17:
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 18:
                state.setValue(null);
                return w4.q_2.a;
            case 19:
                state.setValue(null);
                return w4.q_2.a;
            case 20:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 21:
                state.setValue(null);
                return w4.q_2.a;
            case 22:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            default:
                // Any caseIndex above 22 lands here and sets the holder to null.
                state.setValue(null);
                return w4.q_2.a;
        }
    }
}
