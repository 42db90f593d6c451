/*
 * Turns a chosen Project into a background save: each call launches a new coroutine in the given
 * scope, and that coroutine runs SaveProjectLambda with the project, repository, record id and
 * host.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SaveRecordAction2(
    private val taskRunner: CoroutineScope,
    private val repository: LuopanRepository,
    private val recordId: String,
    private val host: NavController,
) : (Project) -> Unit {
    override fun invoke(p: Project) {
        val block: suspend CoroutineScope.() -> Unit = { SaveProjectLambda(p, repository, recordId, host) }
        taskRunner.launch(block = block)
    }
}
