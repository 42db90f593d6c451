/*
 * Resumption point for EngineInterceptor's suspending intercept routine: invokeSuspend keeps the
 * resumed value in c, flags the label field e, and calls a on the engine stored in d, passing null
 * and this object.
 */
package I3;

import coil.intercept.EngineInterceptor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = 75, m = "intercept")
public final class f_2 extends ContinuationImpl {
    public EngineInterceptor a;
    public h_2.a_2 b;
    public Object c;
    public int e;
    public final EngineInterceptor d;

    public f_2(EngineInterceptor engine, ContinuationImpl completion) {
        super(completion);
        this.d = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        // the sign bit marks this continuation as being resumed
        this.e |= 0x80000000;
        return this.d.a(null, this);
    }
}
