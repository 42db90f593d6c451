/*
 * Starts an upload by passing S4.f_2.e a XiaoshaFetch block, built from the current length, this
 * uploader, the block cache and the serial, along with the caller's continuation. access$getGson
 * exposes the private gson field outside the class.
 */
package com.telriza.app.tianxing;

import S4.T_2;

import java.util.ArrayList;

import app.data.GsonProvider;

public final class TianxingUploader {

    private final c4.i_2 gson = GsonProvider.getGson();

    public static final int $stable = 8;

    public static final c4.i_2 access$getGson(TianxingUploader uploader) {
        return uploader.gson;
    }

    public final Object upload(double currentLen, ArrayList fullBlockCache,
                               String rtkserial, A4.j_2 $completion) {
        Z4.c_2 defaultDispatcher = T_2.a;
        // Runs the upload block in the dispatcher's context
        return S4.f_2.e(Z4.b_2.c,
                new XiaoshaFetch(currentLen, this, fullBlockCache, rtkserial, null), $completion);
    }
}
