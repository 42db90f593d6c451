/*
 * Opens the stored coordinates in a map app through ProjectMapUtil.openInMapApp with the "amap"
 * key and the project's name. Both Double fields are unboxed, so a null latitude or longitude
 * throws NullPointerException before the call.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.luopanapi.ProjectDto;

public final class OpenAmapAction implements I4.a_2 {
    public final Context context;
    public final ProjectDto locationHolder;
    public final Double latitude;
    public final Double longitude;

    public OpenAmapAction(Context context, ProjectDto locationHolder, Double latitude, Double longitude) {
        this.context = context;
        this.locationHolder = locationHolder;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object a() {
        String name = locationHolder.getName();
        double lat = latitude;
        double lon = longitude;
        ProjectMapUtil.openInMapApp(context, "amap", name, lat, lon);
        return u4.q_2.a;
    }
}
