/*
 * Bundles eight small UI callbacks into one Function0, so a caller passes a target, an opcode and
 * a state instead of writing a separate lambda class for each. invoke casts target and state to
 * whatever the chosen branch needs, does one write, call or navigation, and returns Unit. Each
 * opcode must be paired with matching objects, because the unchecked casts only fail when the
 * branch runs.
 */
package com.telriza.app.camera;

import android.Manifest;

import androidx.compose.runtime.MutableState;

import com.telriza.app.dianji.Progress;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanAlertHelper;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.PaipanDto;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.FormStateHolder;
import com.telriza.app.ui2.NavigationActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.activity.compose.ManagedActivityResultLauncher;

// Small callbacks that act on a target object and a state, selected by opcode.
public final class CameraTask implements Function0 {
    public final int opcode;
    public final Object target;
    public final Object state;

    public CameraTask(Object target, int opcode, Object state){
        this.opcode = opcode;
        this.target = target;
        this.state = state;
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        switch (opcode) {
            // The flag is cleared before the camera permission string is passed to target's E.
            case 0: {
                ((MutableState<Boolean>) state).setValue(false);
                ((ManagedActivityResultLauncher) target).E(Manifest.permission.CAMERA);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1<Progress, Unit>) target).invoke((Progress) state);
                return Unit.INSTANCE;
            }
            case 2: {
                ((MutableState<LuopanRecord>) state).setValue((LuopanRecord) target);
                return Unit.INSTANCE;
            }
            // The target callback runs first, then the zhushi room id is reset to 0, and only
            // after that is AppPage.D_ZHUSHI_NM pushed.
            case 3: {
                ((Function0<Unit>) target).invoke();
                FormStateHolder.setZhushiRoomId(0L);
                ((NavigationActions) state).getPush().navigate(AppPage.D_ZHUSHI_NM);
                return Unit.INSTANCE;
            }
            // Works as a two-tap guard: a call while the flag is false only sets it to true, and a
            // later call while it is still true runs target. Nothing here resets the flag.
            case 4: {
                MutableState<Boolean> flag = (MutableState<Boolean>) state;
                if (flag.getValue()) ((Function0<Unit>) target).invoke(); else flag.setValue(true);
                return Unit.INSTANCE;
            }
            case 5: {
                LuopanAlertHelper.openPaipan((PaipanDto) target);
                ((NavigationActions) state).getPush().navigate(AppPage.PAIPAN_DETAIL);
                return Unit.INSTANCE;
            }
            case 6: {
                ((MutableState<String>) state).setValue((String) target);
                return Unit.INSTANCE;
            }
            // Every opcode other than 0 to 6 lands here and needs a BuildingDto target and a Long
            // state.
            case 7:
            default: {
                Long id = ((BuildingDto) target).getId();
                ((MutableState<Long>) state).setValue(id);
                return Unit.INSTANCE;
            }
        }
    }
}
