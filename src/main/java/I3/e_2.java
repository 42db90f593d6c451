/*
 * Resumption point for a suspending fetch routine on EngineInterceptor: invokeSuspend keeps the
 * resumed value in i, flags the label field k, and re-enters the engine's d method with this
 * object as its last argument.
 */
package I3;

import coil.intercept.EngineInterceptor;

import fetch.FetchResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import options.ImageOptions;
import options.SizeResolver;

import source.ImageSource;
import source.SourceResult;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 169, m = "fetch")
public final class e_2 extends ContinuationImpl {
    public EngineInterceptor a;
    public ImageOptions b;
    public ImageSource c;
    public Object d;
    public SourceResult e;
    public SizeResolver f;
    public FetchResult g;
    public int h;
    public Object i;
    public int k;
    /**
     * Engine captured at construction; resumption always calls d on it.
     */
    public final EngineInterceptor j;

    public e_2(EngineInterceptor engine, ContinuationImpl completion) {
        super(completion);
        this.j = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.i = result;
        // the sign bit marks this continuation as being resumed
        this.k |= 0x80000000;
        // The five leading arguments are null; only this continuation is passed.
        return this.j.d(null, null, null, null, null, this);
    }
}
