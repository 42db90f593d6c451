/*
 * Suspending shortcut that calls restoreMembership on the repository's API and returns its result.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.membershipRestore() = getApi().restoreMembership()
