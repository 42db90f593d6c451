/*
 * Re-invokes ConnectScreenKt.DeviceConnectionPanel with sixteen values captured at construction:
 * navigation actions, a transport type, two lists, a device item, a t4.b_2 value, two strings, a
 * boolean, a SessionHint and six callbacks. The Composer comes from the first argument, and the
 * int second argument is discarded. Two int fields carry changed bits, and both pass through
 * I4.a_2.x before the call.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import com.telriza.app.rtk.session.SessionHint;
import com.telriza.app.rtk.transport.TransportType;
import com.telriza.app.ui.DeviceItem;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenActionLambda implements Function2 {
    public final NavigationActions coordinatesSet;
    public final Function0 AllFlags;
    public final List elapsedPlayback;
    public final boolean encodingParams;
    public final Function1 onFrameSelected;
    public final List onNavClick;
    public final String onPlayPauseClick;
    public final int _fl_detail;
    public final Function1 placeholdersJob;
    public final DeviceItem deviceItem;
    public final TransportType AppContext;
    public final String initialInputContent;
    public final t4.b_2 onPlayClick;
    public final SessionHint onProgressChange;
    public final Function1 onSpeedChange;
    public final Function0 onSpeedChangeFragment;
    public final Function0 placeholders;
    public final int changed1;

    /**
     * Several fields hold values unrelated to their names; for example, AllFlags holds the last
     * Function0 and onPlayClick holds the t4.b_2 value. When editing, follow constructor position,
     * which invoke() repeats argument for argument.
     */
    public ScreenActionLambda(NavigationActions navigationActions, TransportType transportType, List list, List list2, DeviceItem deviceItem, t4.b_2 settings, String string, boolean bl, String string2, Function0 function0, Function1 function1, Function1 function12, Function1 function13, SessionHint sessionHint, Function0 function02, Function0 function03, int n, int n2) {
        this.coordinatesSet = navigationActions;
        this.AppContext = transportType;
        this.onNavClick = list;
        this.elapsedPlayback = list2;
        this.deviceItem = deviceItem;
        this.onPlayClick = settings;
        this.onPlayPauseClick = string;
        this.encodingParams = bl;
        this.initialInputContent = string2;
        this.onSpeedChangeFragment = function0;
        this.placeholdersJob = function1;
        this.onFrameSelected = function12;
        this.onSpeedChange = function13;
        this.onProgressChange = sessionHint;
        this.placeholders = function02;
        this.AllFlags = function03;
        this._fl_detail = n;
        this.changed1 = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this._fl_detail;
        // The first changed-bits int gets bit 0 set (for example, 16 becomes 17), while changed1
        // passes through I4.a_2.x without the OR.
        int n2 = I4.a_2.x(n | 1);
        int n3 = I4.a_2.x(this.changed1);
        // The argument order here must match the constructor's parameter order, with the two int
        // results placed after the Composer.
        ConnectScreenKt.DeviceConnectionPanel(
            this.coordinatesSet, this.AppContext, this.onNavClick, this.elapsedPlayback, this.deviceItem, this.onPlayClick, this.onPlayPauseClick, this.encodingParams, this.initialInputContent, this.onSpeedChangeFragment, this.placeholdersJob, this.onFrameSelected, this.onSpeedChange, this.onProgressChange, this.placeholders, this.AllFlags, composer, n2, n3);
        return Unit.INSTANCE;
    }
}
