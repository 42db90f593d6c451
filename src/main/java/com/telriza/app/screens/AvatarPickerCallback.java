package com.telriza.app.screens;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarPickerCallback implements Function1 {
    public final X4.c_2 scope;
    public final Context context;
    public final MutableState uriState;
    public final MutableState nameState;
    public final MutableState pathState;
    public final MutableState trackedState;
    public final MutableState resultState;

    public AvatarPickerCallback(X4.c_2 scope, Context context, MutableState uriState, MutableState nameState, MutableState pathState, MutableState trackedState, MutableState resultState) {
        this.scope = scope;
        this.context = context;
        this.uriState = uriState;
        this.nameState = nameState;
        this.pathState = pathState;
        this.trackedState = trackedState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A null Uri returns Unit without building the block, so nothing changes.
        if (uri != null) {
            S4.f_2.b(this.scope, null, null, new ImportLaunchBlock(this.context, uri, this.uriState, this.nameState, this.pathState, this.trackedState, this.resultState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
