/*
 * The shell's start-up work and its queue of outside navigation requests, which no file of the
 * first commit held: MainScreen runs initOnAppStart on start and on every login change, and
 * opens each page other code asks for through PendingNavigation.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object V4AppStartup {
    /** Signed in: membership, cloud settings, the qingnang backup and unread state; signed out, none kept. */
    suspend fun initOnAppStart(loggedIn: Boolean, repo: LuopanRepository) = V4AppStartupSuspend(loggedIn, repo)
}

object PendingNavigation {
    private val pending = MutableSharedFlow<PageId>(extraBufferCapacity = 8)

    /** The pages asked for, in order, for the shell to push. */
    val requests: SharedFlow<PageId> = pending

    fun request(page: PageId) {
        pending.tryEmit(page)
    }
}
