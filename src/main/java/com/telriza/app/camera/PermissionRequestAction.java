package com.telriza.app.camera;

/**
 * The constructor argument order picks the mode: (requester, state) asks for camera, (state,
 * requester) asks for fine location.
 */
public final class PermissionRequestAction implements I4.a_2 {
    public final int mode;
    public final d.i_2 requester;
    public final u0.n0_2 grantedState;

    public PermissionRequestAction(d.i_2 requester, u0.n0_2 grantedState) {
        this.mode = 0;
        this.requester = requester;
        this.grantedState = grantedState;
    }

    public PermissionRequestAction(u0.n0_2 grantedState, d.i_2 requester) {
        this.mode = 1;
        this.grantedState = grantedState;
        this.requester = requester;
    }

    @Override
    public final Object a() {
        u0.n0_2 grantedState = this.grantedState;
        d.i_2 requester = this.requester;
        // The granted flag is set to false before each request and is never set back to true here.
        switch (this.mode) {
            case 0:
                grantedState.setValue(Boolean.FALSE);
                requester.E("android.permission.CAMERA");
                return u4.q_2.a;
            default:
                grantedState.setValue(Boolean.FALSE);
                try {
                    requester.E("android.permission.ACCESS_FINE_LOCATION");
                    u4.q_2 unit = u4.q_2.a;
                } catch (Throwable th) {
                    u4.l_2.a(th);
                }
                return u4.q_2.a;
        }
    }
}
