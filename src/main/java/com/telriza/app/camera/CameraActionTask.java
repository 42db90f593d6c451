/*
 * Bundles four click actions selected by kind, and each constructor stores its arguments into the
 * shared fields in its own order. a() casts the fields back to the types its constructor stored
 * and runs one action: a toggle that resets zoom, sending a login code, saving captured image
 * bytes, or starting a survey export.
 */
package com.telriza.app.camera;

import android.content.Context;
import android.widget.Toast;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui.LoginViewModel;
import com.telriza.app.ui.SmsCodeCallback;
import com.telriza.app.screens.ExportSurveysTask;
import com.telriza.app.screens.SaveBitmapAction;

public final class CameraActionTask implements I4.a_2 {

    /**
     * Selects the branch in a(). The casts there hold only for the constructor that set this kind.
     */
    public final int kind;
    public final Object valueState;
    public final Object target;
    public final u0.n0_2 state;
    public final Object extra;

    /**
     * Kind 1: target is the view model, state holds the string that is sent, extra is the context,
     * and valueState goes to the SMS callback.
     */
    public CameraActionTask(LoginViewModel viewModel, u0.n0_2 state, Context context, u0.n0_2 valueState) {

        this.kind = 1;
        this.target = viewModel;
        this.state = state;
        this.extra = context;
        this.valueState = valueState;
    }

    /**
     * Kind 2: state is cleared, valueState holds the bytes to save, and extra is the scope the
     * save uses.
     */
    public CameraActionTask(Context context, u0.n0_2 state, u0.n0_2 valueState, X4.c_2 scope) {

        this.kind = 2;
        this.target = context;
        this.state = state;
        this.valueState = valueState;
        this.extra = scope;
    }

    /**
     * Kind 3 reaches the default branch, with the scope in valueState and the repository in extra.
     */
    public CameraActionTask(S4.E_2 scope, Context context, LuopanRepository repository, u0.n0_2 state) {

        this.kind = 3;
        this.valueState = scope;
        this.target = context;
        this.state = state;
        this.extra = repository;
    }

    /**
     * Kind 0 takes four states, and target must hold a camera or null.
     */
    public CameraActionTask(u0.n0_2 state, u0.n0_2 valueState, u0.n0_2 target, u0.n0_2 extra) {

        this.kind = 0;
        this.state = state;
        this.valueState = valueState;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object a() {
        final u0.n0_2 state = this.state;
        Object valueState = this.valueState;
        Object extra = this.extra;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                int zero = CameraCompassScreenKt.ZERO;
                // Flips the toggle. The reset below runs only when this leaves it false.
                state.setValue(!((Boolean) state.getValue()));
                // When switched off, reset the zoom value and the camera's zoom
                if (!((Boolean) state.getValue())) {
                    ((u0.n0_2) valueState).setValue(Float.valueOf(1.0F));
                    u0.n0_2 controller = (u0.n0_2) target;
                    final C.k_2 camera = (C.k_2) controller.getValue();
                    // With no bound camera or no control, only the stored zoom value is reset.
                    if (camera != null) {
                        final C.l_2 control = camera.a();
                        if (control != null) {
                            control.d(1.0F);
                        }
                    }
                }
                // Clears the extra flag whichever way the toggle went.
                CameraCompassScreenKt.setFlag((u0.n0_2) extra, false);
                return u4.q_2.a;
            }
            case 1: {
                String body = (String) state.getValue();
                Context context = (Context) extra;
                final u0.n0_2 state2 = (u0.n0_2) valueState;
                final SmsCodeCallback callback = new SmsCodeCallback(context, state2);
                ((LoginViewModel) target).sendLoginCode(body, callback);
                return u4.q_2.a;
            }
            case 2: {
                // Cleared before the null check, so this happens even when there is nothing to
                // save.
                state.setValue(Boolean.FALSE);
                final byte[] bytes = (byte[]) ((u0.n0_2) valueState).getValue();
                Context context = (Context) target;
                if (bytes != null) {
                    Z4.c_2 defaultDispatcher = S4.T_2.a;
                    Z4.b_2 ioDispatcher = Z4.b_2.c;
                    S4.f_2.b(
                            (X4.c_2) extra,
                            ioDispatcher,
                            null,
                            new SaveBitmapAction(context, bytes, null), 2);
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    final Toast toast = Toast.makeText(context, "\u65e0\u53ef\u4fdd\u5b58\u7684\u56fe\u50cf", 0);
                    toast.show();
                }
                return u4.q_2.a;
            }
            default: {
                LuopanRepository repository = (LuopanRepository) extra;
                S4.E_2 scope2 = (S4.E_2) valueState;
                Context context2 = (Context) target;
                // The export task gets the state, and its scope comes from valueState.
                final ExportSurveysTask action = new ExportSurveysTask(context2, repository, state, null);
                S4.f_2.b(scope2, null, null, action, 3);
                return u4.q_2.a;
            }
        }
    }
}
