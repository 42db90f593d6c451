/*
 * Declares a resumable callback that exposes its context and accepts one result object.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
