/*
 * Handles two kinds of single-value results, fixed by which constructor was used. Kind 0 receives
 * a picked Uri and launches an UploadGalleryAvatarAction through U4.f_2.b on scope. Kind 1
 * receives a permission answer and either shows a toast about the missing location permission or
 * calls MapUtilsKt.requestLocation. Both paths share the context, the repository, and the
 * coordinate and name states.
 */
package com.telriza.app.ui2;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.telriza.app.luopanapi.LuopanRepository;

public final class LocationRecordHandler implements K4.l_2 {
    public final int kind;
    public final U4.E_2 scope;
    public final t0.p0_2 coordState;
    public final Context context;
    public final LuopanRepository project;
    public final t0.p0_2 nameState;
    public LocationRecordHandler(U4.E_2 scope, Context context, LuopanRepository project, t0.p0_2 coordState, t0.p0_2 nameState) {
        this.kind = 0;
        this.scope = scope;
        this.coordState = coordState;
        this.context = context;
        this.project = project;
        this.nameState = nameState;
    }
    /**
     * This constructor stores a Z4.c_2 in the U4.E_2 field, and kind 1 later casts it back. Only
     * this constructor makes that cast valid.
     */
    public LocationRecordHandler(Context context, t0.p0_2 coordState, Z4.c_2 scope, LuopanRepository project, t0.p0_2 nameState) {
        this.kind = 1;
        this.context = context;
        this.coordState = coordState;
        this.scope = scope;
        this.project = project;
        this.nameState = nameState;
    }
    @Override
    public final Object b(Object value) {
        switch (this.kind) {
        case 0:
        Uri selectedUri = (Uri) value;
        // A null Uri returns without starting any work.
        if (selectedUri != null) {
            LuopanRepository project = this.project;
            t0.p0_2 nameState = this.nameState;
            t0.p0_2 coordState = this.coordState;
            Context context = this.context;
            U4.E_2 scope = this.scope;
            U4.f_2.b(scope, null, null, new UploadGalleryAvatarAction(
            coordState, context, selectedUri,
            project,
            nameState, null), 3
            );
        }
        return w4.q_2.a;
        default:
        // Unboxing means a null value here throws NullPointerException.
        boolean granted = (Boolean)value;
        if (!granted) {
            Toast.makeText(this.context, "需要定位权限才能记录项目坐标", 0).show();
        } else {
            MapUtilsKt.requestLocation(
            (Z4.c_2) scope,this.context, this.project, this.coordState, this.nameState
            );
        }
        return w4.q_2.a;
        }
   }
}
