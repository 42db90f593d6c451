/*
 * Handles a picked Uri by launching a UriPickLambda in the stored scope. The lambda works with the
 * context and five state holders. A null Uri returns at once and nothing is launched.
 */
package com.telriza.app.screens;

import android.content.Context;
import android.net.Uri;

public final class UriPickHandler implements I4.l_2 {
    public final Context context;

    public final u0.n0_2 dataState;

    public final u0.n0_2 errorState;

    public final u0.n0_2 fileState;

    public final u0.n0_2 nameState;

    public final u0.n0_2 progressState;

    public final X4.c_2 scope;

    public UriPickHandler(X4.c_2 scope, Context context, u0.n0_2 dataState, u0.n0_2 progressState, u0.n0_2 errorState, u0.n0_2 fileState, u0.n0_2 nameState) {
        this.scope = scope;
        this.context = context;
        this.dataState = dataState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.fileState = fileState;
        this.nameState = nameState;
    }

    @Override
    public final Object b(Object obj) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            return u4.q_2.a;
        }
        // fileState becomes the sixth lambda argument and nameState the seventh, under the local
        // names fileName and fileError.
        u0.n0_2 fileName = this.fileState;
        u0.n0_2 fileError = this.nameState;
        Context context = this.context;
        u0.n0_2 data = this.dataState;
        u0.n0_2 progress = this.progressState;
        u0.n0_2 errors = this.errorState;
        X4.c_2 coroutineScope = this.scope;
        UriPickLambda block = new UriPickLambda(context, uri, data, progress, errors, fileName, fileError, null);
        // Each non-null Uri starts a new job, and the handle returned by the launch is discarded
        // rather than stored.
        S4.f_2.b(coroutineScope, null, null, block, 3);
        return u4.q_2.a;
    }
}
