/*
 * Suspending shortcut that fetches products through getCorsProducts on the repository's API.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.corsProduct() = getApi().getCorsProducts()
