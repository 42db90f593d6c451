/*
 * A suspend callable that returns whatever the repository API's getCategories call returns.
 */
package com.telriza.app.dianji

/** Loads the category list for [DianjiRepository]'s `cates` from its API. */
class DjCatesLoader(private val repository: DianjiRepository) {
    suspend operator fun invoke() = repository.api.getCategories()
}
