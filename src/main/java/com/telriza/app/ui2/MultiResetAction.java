/*
 * Groups three actions under one variant switch; the four Object fields are cast per variant, so
 * each field's real type is set by the constructor used and mismatches throw ClassCastException.
 */
package com.telriza.app.ui2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class MultiResetAction implements Function0 {
    public final int variant;
    public final Object state;
    public final Object clipboard;
    public final Object project;
    public final Object scope;

    /**
     * Arguments land in state, clipboard, project and scope in that order, with the variant last.
     */
    public MultiResetAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.state = obj;
        this.clipboard = obj2;
        this.project = obj3;
        this.scope = obj4;
    }

    /**
     * Only ever yields variant 2; the first parameter goes to clipboard and the second to state.
     */
    public MultiResetAction(MutableState clipboard, MutableState state, MutableState project, MutableState scope) {
        this.variant = 2;
        this.clipboard = clipboard;
        this.state = state;
        this.project = project;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String label;
        switch (this.variant) {
            // Variant 0: clipboard is a boolean state set to false first; state is the
            // CoroutineScope, project the LuopanRepository and scope the NavigationActions for the
            // ResetSelectionAction handed to U4.f_2.b.
            case 0:
                ((MutableState) this.clipboard).setValue(Boolean.FALSE);
                ResetSelectionAction action = new ResetSelectionAction(null, (LuopanRepository) this.project, (NavigationActions) this.scope);
                U4.f_2.b((CoroutineScope) this.state, null, null, action, 3);
                return Unit.INSTANCE;
            // Variant 1: clipboard is the Project, project and scope are latitude and longitude
            // unboxed from Double, so null throws, and state is the Context; the map key is
            // "ovital".
            case 1:
                Project helper = (Project) this.clipboard;
                label = helper.getLabel();
                double latitude = (Double) this.project;
                double longitude = (Double) this.scope;
                MapUtilsKt.openMapApp((Context) this.state, "ovital", label, latitude, longitude);
                return Unit.INSTANCE;
            // Variant 2 and above: clipboard is set to null, state is written false through
            // writeBoolState, then project and scope are set to null, in that order.
            default:
                ((MutableState) this.clipboard).setValue(null);
                AddBuildingDialogKt.writeBoolState((MutableState) this.state, false);
                ((MutableState) this.project).setValue(null);
                ((MutableState) this.scope).setValue(null);
                return Unit.INSTANCE;
        }

    }
}
