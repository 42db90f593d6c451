/*
 * Resumption point for RealInterceptorChain's suspending proceed routine: invokeSuspend keeps the
 * resumed value in c, flags the label field e, and calls c on the chain stored in d with null and
 * this object.
 */
package I3;

import coil.intercept.RealInterceptorChain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.intercept.RealInterceptorChain", f = "RealInterceptorChain.kt", l = 32, m = "proceed")
public final class i_2 extends ContinuationImpl {
    public RealInterceptorChain a;
    public h_2 b;
    public Object c;
    public int e;
    public final RealInterceptorChain d;

    public i_2(RealInterceptorChain chain, ContinuationImpl completion) {
        super(completion);
        this.d = chain;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        // the sign bit marks this continuation as being resumed
        this.e |= 0x80000000;
        return this.d.c(null, this);
    }
}
