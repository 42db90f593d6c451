/*
 * Starts an import for a picked Uri. A null Uri returns at once. Otherwise an ImportJob carrying
 * the context, the Uri and five states is handed to U4.f_2.b with the repository.
 */
package com.telriza.app.ui2;

import android.content.Context;
import android.net.Uri;

public final class ImagePickHandler implements K4.l_2 {
    public final Z4.c_2 repository;
    public final Context context;
    public final t0.p0_2 dataState;
    public final t0.p0_2 errorState;
    public final t0.p0_2 progressState;
    public final t0.p0_2 loadingState;
    public final t0.p0_2 resultState;

    public ImagePickHandler(Z4.c_2 repository, Context context, t0.p0_2 dataState, t0.p0_2 errorState, t0.p0_2 progressState, t0.p0_2 loadingState, t0.p0_2 resultState) {
        this.repository = repository;
        this.context = context;
        this.dataState = dataState;
        this.errorState = errorState;
        this.progressState = progressState;
        this.loadingState = loadingState;
        this.resultState = resultState;
    }

    @Override
    public final Object b(Object obj) {
        Uri ambiguity = (Uri) obj;
        w4.q_2 v12 = w4.q_2.a;
        // On a null Uri no job is created and all five states are left untouched.
        if (ambiguity == null) {
            return v12;
        }
        // The five states are passed by position. Swapping two of them still compiles but sends
        // each update to the wrong state.
        ImportJob j1 = new ImportJob(null, this.context, ambiguity, this.dataState, this.errorState, this.progressState, this.loadingState, this.resultState);
        U4.f_2.b(this.repository, null, null, j1, 3);
        return v12;
    }
}
