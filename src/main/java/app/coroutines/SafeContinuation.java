/*
 * Wraps a continuation so that one result is delivered exactly once, whether it arrives before or
 * after the caller asks for it. The result field holds either a state marker or the delivered
 * value, and both getOrThrowResult and resumeWith change it only by compare-and-set through
 * resultUpdater. If resumeWith runs first, the value is stored and getOrThrowResult returns it. If
 * getOrThrowResult runs first, it marks the call suspended, and a later resumeWith forwards the
 * value to the delegate.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import intrinsics.CoroutineState;

import results.Outcome;

import stackframes.CoroutineStackFrame;

public final class SafeContinuation<T> implements Continuation<T>, CoroutineStackFrame {

    /**
     * This updater performs atomic compare-and-set on the volatile result field of any instance.
     */
    public static final AtomicReferenceFieldUpdater<SafeContinuation, Object> resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public final Continuation<T> delegate;

    private volatile Object result;

    public SafeContinuation(Continuation delegate, CoroutineState initialResult) {
        this.delegate = delegate;
        this.result = initialResult;
    }

    public SafeContinuation() {
        throw null;
    }

    public final Object getOrThrowResult() {
        Object result = this.result;
        // While undecided, try to claim the suspension. If a concurrent resumeWith stored a value
        // first, the loop exits and that value is read again below.
        if (result == CoroutineState.UNDECIDED) {
            AtomicReferenceFieldUpdater<SafeContinuation, Object> atomicReferenceFieldUpdater = resultUpdater;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, CoroutineState.UNDECIDED, CoroutineState.COROUTINE_SUSPENDED)) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
            } while (atomicReferenceFieldUpdater.get(this) == CoroutineState.UNDECIDED);
            result = this.result;
        }
        // The value has already gone to the delegate, so the caller must still treat this call as
        // suspended.
        if (result == CoroutineState.RESUMED) {
            return CoroutineState.COROUTINE_SUSPENDED;
        }
        // A failure outcome is thrown unchecked instead of being returned.
        if (result instanceof Outcome.Failure) {
            throw rethrow(((Outcome.Failure) result).exception);
        }
        return result;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    @Override
    public final void resumeWith(Object result) {
        // Retries from the top whenever another thread changed the state between the read and the
        // compare-and-set.
        while (true) {
            Object obj = this.result;
            if (obj != CoroutineState.UNDECIDED) {
                // Any state other than undecided or suspended means a result was already
                // delivered, so a second resume fails.
                if (obj != CoroutineState.COROUTINE_SUSPENDED) {
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater<SafeContinuation, Object> atomicReferenceFieldUpdater = resultUpdater;
                Object obj2 = CoroutineState.RESUMED;
                do {
                    // The state moves to RESUMED before the delegate runs, so only the one caller
                    // that wins this swap forwards the result.
                    if (atomicReferenceFieldUpdater.compareAndSet(this, obj, obj2)) {
                        this.delegate.resumeWith(result);
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(this) == obj);
                continue;
            }
            // Still undecided: store the value for getOrThrowResult to return directly, without
            // calling the delegate.
            AtomicReferenceFieldUpdater<SafeContinuation, Object> atomicReferenceFieldUpdater2 = resultUpdater;
            Object obj3 = CoroutineState.UNDECIDED;
            do {
                if (atomicReferenceFieldUpdater2.compareAndSet(this, obj3, result)) {
                    return;
                }
            } while (atomicReferenceFieldUpdater2.get(this) == obj3);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
