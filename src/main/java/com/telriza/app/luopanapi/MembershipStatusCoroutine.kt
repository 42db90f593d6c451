/*
 * Suspending shortcut returning whatever getMembershipStatus on the repository's API returns.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.membershipStatus() = getApi().getMembershipStatus()
