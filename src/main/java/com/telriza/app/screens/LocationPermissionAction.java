/*
 * Handles the Boolean result of a location-permission request. When permission is granted it asks
 * ProjectMapUtil.requestDeviceLocation to fetch the position using the stored scope, context,
 * repository and the locating and pending states. When it is denied it shows a short toast and
 * changes no state.
 */
package com.telriza.app.screens;

import android.content.Context;
import android.widget.Toast;
import com.telriza.app.luopanapi.LuopanRepository;

public final class LocationPermissionAction implements I4.l_2 {
    public final Context context;
    public final u0.n0_2 locating;
    public final X4.c_2 scope;
    public final LuopanRepository repo;
    public final u0.n0_2 pending;

    public LocationPermissionAction(Context context, u0.n0_2 locating, X4.c_2 scope, LuopanRepository repo, u0.n0_2 pending) {
        this.context = context;
        this.locating = locating;
        this.scope = scope;
        this.repo = repo;
        this.pending = pending;
    }

    @Override
    public final Object b(Object granted) {
        // The argument is unboxed, so a null result throws a NullPointerException before either
        // branch runs.
        boolean booleanValue = (Boolean) granted;
        if (booleanValue) {
            ProjectMapUtil.requestDeviceLocation(this.scope, this.context, this.repo, this.locating, this.pending);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT. The message is a fixed string literal.
            Toast.makeText(this.context, "\u9700\u8981\u5b9a\u4f4d\u6743\u9650\u624d\u80fd\u8bb0\u5f55\u9879\u76ee\u5750\u6807", 0).show();
        }
        return u4.q_2.a;
    }
}
