/*
 * Opens an external map app at stored coordinates, passing the fixed key "apple" and the project's
 * label to MapUtilsKt.openMapApp.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.luopanapi.Project;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExternalAppLaunchAction implements Function0 {
    public final Context context;
    public final Project helper;
    public final Double lng;
    public final Double lat;

    public ExternalAppLaunchAction(Context context, Project helper, Double lat, Double lng) {
        this.context = context;
        this.helper = helper;
        this.lng = lng;
        this.lat = lat;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String label = helper.getLabel();
        // Both Double fields are unboxed here, so a null coordinate throws NullPointerException
        // before openMapApp is reached.
        double latitude = lat;
        double longitude = lng;
        MapUtilsKt.openMapApp(context, "apple", label, latitude, longitude);
        return Unit.INSTANCE;
    }
}
