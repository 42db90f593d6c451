/*
 * Suspending extension that runs CorsSupervisor.login on a given NtripTransport.
 */
package com.telriza.app.rtk.session

import com.telriza.app.rtk.ntrip.NtripTransport

/** Drive [CorsSupervisor.login] against the given transport. */
internal suspend fun CorsSupervisor.loginTransport(t: NtripTransport) {
    login(t)
}
