/*
 * Turns a coroutine context into a scope that can be closed, for example with use, where closing
 * cancels the context's Job.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CoroutineScopeHolder(coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = coroutineContext
    override fun close() {
        // If the context has no Job element, close does nothing.
        coroutineContext[Job]?.cancel()
    }
}
