/*
 * Callback that receives a picked Uri and, when there is one, builds a GalleryAvatarUploadAction
 * from it and hands that to S4.f_2.b together with scope.
 */
package com.telriza.app.screens;

import android.content.Context;
import android.net.Uri;

import I4.l_2;

import com.telriza.app.luopanapi.LuopanRepository;

import u0.n0_2;

import u4.q_2;

public final class ImagePickAction implements l_2 {
    public final S4.E_2 scope;
    public final n0_2 uriState;
    public final Context context;
    public final LuopanRepository picker;
    public final n0_2 photoState;
    /**
     * The parameters take context and picker before uriState, an order that differs from the
     * fields. Since uriState and photoState share a type, swapping them would still compile.
     */
    public ImagePickAction(S4.E_2 scope, Context context, LuopanRepository picker, n0_2 uriState, n0_2 photoState) {
        this.scope = scope;
        this.uriState = uriState;
        this.context = context;
        this.picker = picker;
        this.photoState = photoState;
    }
    @Override
    public final Object b(Object value) {
        Uri uri = (Uri) value;
        // A null value returns without building any task.
        if (uri != null) {
            GalleryAvatarUploadAction uploadAction = new GalleryAvatarUploadAction(this.uriState, this.context, uri, this.picker, this.photoState, null);
            S4.f_2.b(this.scope, null, null, uploadAction, 3);
        }
        return q_2.a;
    }
}
