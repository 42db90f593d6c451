/*
 * invoke picks one of three actions by level and treats extra as a different type in each: a k0_2
 * for levels 0 and 1, a Context for any other level. Levels 0 and 1 return Unit.INSTANCE; every
 * other level returns the cache directory File.
 */
package com.telriza.app.openvideo;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u0.k0_2;

/**
 * Resets or steps back the counter, or (default variant) returns the created cache directory.
 */
public final class OpenVideoCacheAction implements Function0 {
    public final int level;
    public final Object extra;

    public OpenVideoCacheAction(int level, Object extra) {
        this.level = level;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Object extra = this.extra;
        switch (this.level) {
            case 0:
                ((k0_2) extra).k(0);
                return Unit.INSTANCE;
            case 1:
                C2.A_2.i(-1, (k0_2) extra);
                return Unit.INSTANCE;
            default:
                Bitmap.Config config = R3.h_2.a;
                File cacheDir = ((Context) extra).getCacheDir();
                // A null cache directory becomes IllegalStateException instead of a null result.
                if (cacheDir == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // The boolean from mkdirs is ignored, so the File is returned whether the
                // directory was just made or already existed.
                cacheDir.mkdirs();
                return cacheDir;
        }
    }
}
