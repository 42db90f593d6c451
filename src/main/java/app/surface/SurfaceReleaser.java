/*
 * Holds a Surface and the SurfaceTexture it was built on, and frees both when release runs, the
 * surface before its texture.
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import callback.Releasable;

public final class SurfaceReleaser implements Releasable {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void release(Object resources) {
        surface.release();
        surfaceTexture.release();
    }
}
