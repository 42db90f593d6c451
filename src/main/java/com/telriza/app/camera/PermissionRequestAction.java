/*
 * Requests one Android runtime permission through an ActivityResultLauncher, after first setting a
 * shared state to false. The constructor that was used decides the permission. The launcher-first
 * constructor requests CAMERA, and the state-first one requests ACCESS_FINE_LOCATION.
 */
package com.telriza.app.camera;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    public final int mode;
    public final ActivityResultLauncher requester;
    public final MutableState grantedState;

    public PermissionRequestAction(ActivityResultLauncher requester, MutableState grantedState) {
        this.mode = 0;
        this.requester = requester;
        this.grantedState = grantedState;
    }

    /**
     * Takes the same fields as the other constructor in the opposite order, and that order alone
     * selects mode 1.
     */
    public PermissionRequestAction(MutableState grantedState, ActivityResultLauncher requester) {
        this.mode = 1;
        this.grantedState = grantedState;
        this.requester = requester;
    }

    @Override
    public final Object invoke() {
        MutableState grantedState = this.grantedState;
        ActivityResultLauncher requester = this.requester;
        switch (this.mode) {
            case 0:
                // The state is set to false before launch, so it reads false until something later
                // sets it again.
                grantedState.setValue(Boolean.FALSE);
                requester.launch("android.permission.CAMERA");
                return Unit.INSTANCE;
            default:
                grantedState.setValue(Boolean.FALSE);
                // Only the location request is wrapped: any Throwable from launch is caught so
                // invoke still returns Unit, while the camera request lets exceptions propagate.
                try {
                    requester.launch("android.permission.ACCESS_FINE_LOCATION");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
        }
    }
}
