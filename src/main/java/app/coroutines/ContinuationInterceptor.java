/*
 * Declares a context element that wraps continuations into intercepted ones and is later told to
 * release them; the singleton Key identifies it within a context.
 */
package app.coroutines;

import coroutines.CoroutineContext.Element;

import dispatching.InterceptedContinuation;

import stackframes.ContinuationImpl;

public interface ContinuationInterceptor extends Element {
    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }
    void releaseInterceptedContinuation(Continuation<?> continuation);
    InterceptedContinuation interceptContinuation(ContinuationImpl continuation);
}
