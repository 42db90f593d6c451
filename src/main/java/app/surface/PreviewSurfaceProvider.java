/*
 * Plays several callback roles, with the constructor choosing kind. It backs each surface request
 * with a new detached SurfaceTexture, supplies one Transformer as its only extractor, and handles
 * events according to kind. Its static helpers share no state with instances.
 */
package app.surface;

import common.AppScopeHolder;
import common.GeometryUtil;

import app.util.Preview;
import app.util.SurfaceRequest;

import extractor.Extractor;
import extractor.ExtractorProvider;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import output.PreviewConfig;
import output.OutputConfig;

import codec.CodecCatalog;

import androidx.compose.runtime.ComposerImpl;

import events.EventSink;

import kotlin.Pair;

import lists.EntryList;

import settings.Config;

import androidx.compose.ui.Modifier;

public final class PreviewSurfaceProvider implements Preview.SurfaceProvider, ExtractorProvider, CodecCatalog.CodecListener {
    // selects which callback onEvent serves
    public final int kind;

    /**
     * Runs GeometryUtil.layout on a modifier built from the first companion and f within the given
     * composer, then returns one built from the second companion.
     */
    public static Modifier layoutThenNext(Modifier.ModifierCompanion modifierCompanion, float f, ComposerImpl composerImpl, Modifier.ModifierCompanion modifierCompanion2) {
        GeometryUtil.layout(androidx.compose.foundation.layout.g_2.g(modifierCompanion, f), composerImpl);
        return androidx.compose.foundation.layout.g_2.f(modifierCompanion2);
    }

    /**
     * Example: appendNumber(3, "row") gives "row3", with the number placed after the text.
     */
    public static String appendNumber(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static void addPair(String str, String str2, EntryList entryList) {
        entryList.add(new Pair(str, str2));
    }

    public PreviewSurfaceProvider() {
        // Kind 0 takes the default branch of onEvent.
        this.kind = 0;
    }

    @Override
    public void onEvent(Object obj) {
        // Both branches cast to EventSink and call getClass, so a null or non-EventSink argument
        // throws; kind 6 and every other value behave alike.
        switch (this.kind) {
            case 6:
                EventSink eventSink = (EventSink) obj;
                eventSink.getClass();
                return;
            default:
                EventSink eventSink2 = (EventSink) obj;
                eventSink2.getClass();
                return;
        }
    }

    public static Object getItem(app.tables.ChineseCharSource chineseCharSource, int i) {
        chineseCharSource.getClass();
        // The instance is only null-checked; the item comes from the static entries list at index
        // i.
        return app.tables.ChineseCharSource.entries().get(i);
    }

    @Override
    public void provideSurface(SurfaceRequest surfaceRequest) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size follows the request's resolution, so the texture matches the requested
        // width and height.
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // SurfaceReleaser is given both objects so that the surface and its texture are released
        // together.
        surfaceRequest.offerSurface(surface, AppScopeHolder.executor(), new SurfaceReleaser(surface, surfaceTexture));
    }

    @Override
    public Extractor[] createInterceptors() {
        // Each call builds a new one-element array.
        return new Extractor[]{new transform.Transformer()};
    }

    public PreviewSurfaceProvider(EventSink.EventSinkHost eventSinkHost, PreviewConfig previewConfig) {
        // Kind 6 selects the first case in onEvent.
        this.kind = 6;
    }

    public PreviewSurfaceProvider(EventSink.EventSinkHost eventSinkHost, OutputConfig outputConfig, Config config) {
        // Kind 7 falls to the default case of onEvent.
        this.kind = 7;
    }

}
