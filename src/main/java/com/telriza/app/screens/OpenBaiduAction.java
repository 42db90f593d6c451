/*
 * Calls ProjectMapUtil.openInMapApp with the "baidu" key, the stored project's name and the
 * coordinate pair. The latitude and longitude must be non-null, because they are unboxed into
 * primitives before the call.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.luopanapi.ProjectDto;

public final class OpenBaiduAction implements I4.a_2 {
    public final Context context;
    public final ProjectDto locationHolder;
    public final Double latitude;
    public final Double longitude;

    public OpenBaiduAction(Context context, ProjectDto locationHolder, Double latitude, Double longitude) {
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
        ProjectMapUtil.openInMapApp(context, "baidu", name, lat, lon);
        return u4.q_2.a;
    }
}
