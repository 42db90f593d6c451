/*
 * Each instance holds one MutableState and a kind, and invoking it writes the value that kind
 * calls for. That value is true, false, null or a fixed string, or a write through a helper.
 * Several kinds produce the same write. Kind 13 reads instead of writing and returns a count, and
 * kind 5 also records a tracking event.
 */
package com.telriza.app.camera;

import com.telriza.app.track.Track;
import com.telriza.app.track.TrackResults;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 按 kind 更新同一个状态的回调 */
public final class StateSetter implements Function0 {
    public final MutableState state;
    public final int kind;

    /**
     * The state's value type must fit the kind: Boolean for the true and false branches, a String
     * for kinds 8 and 16, and a List for kind 13.
     */
    public StateSetter(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                // The state is set to null first, so it stays cleared even if building or sending
                // the login_result event then throws.
                Map params = TrackResults.buildEventParams("wechat", "cancel", "放弃绑定手机号");
                Track.track("login_result", params);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue("mt");
                return Unit.INSTANCE;
            case 9:
                int df = V4ScreensCKt.DF_SCREEN_SCALE;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                V4ScreensDHubKt.setBooleanState(this.state, true);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // Reads the current list, so a null value throws NullPointerException and a
                // non-List throws ClassCastException.
                int size = ((List) this.state.getValue()).size();
                // Clamps the count to at least 1, so an empty list gives 1 and a three-item list
                // gives 3.
                return Integer.valueOf(size >= 1 ? size : 1);
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                DestinyScreensKt.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 17:
                int tagId = V4ScreensSurveyKt.GUIDANCE_TAG_ID;
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Kinds 19 and up, and negative kinds, also clear the state to null.
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
