/*
 * Resumption point for a suspending decode routine on EngineInterceptor. When the awaited work
 * finishes, invokeSuspend keeps the resumed value in j and flags the label field l. It then calls
 * back into EngineInterceptor.b with the engine captured at construction and this same object.
 */
package I3;

import coil.intercept.EngineInterceptor;

import decode.DecodeResult;

import fetch.ImageRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import options.ImageOptions;
import options.SizeResolver;

import source.ImageSource;
import source.SourceResult;

/**
 * Debug metadata ties this continuation to EngineInterceptor's decode function for coroutine stack
 * traces and debugging.
 */
@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 203, m = "decode")
public final class b_2 extends ContinuationImpl {
    public EngineInterceptor a;
    public ImageRequest b;
    public ImageOptions c;
    public ImageSource d;
    public Object e;
    public SourceResult f;
    public SizeResolver g;
    public DecodeResult h;
    public int i;
    public Object j;
    public int l;
    public final EngineInterceptor k;

    public b_2(EngineInterceptor engine, ContinuationImpl completion) {
        super(completion);
        this.k = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.j = result;
        // the sign bit marks this continuation as being resumed
        this.l |= 0x80000000;
        // Only the engine and this continuation are passed; every other argument is null.
        return EngineInterceptor.b(this.k, null, null, null, null, null, null, this);
    }
}
