/*
 * Invoking an instance passes the stored name to the repository api's addCategory.
 */
package com.telriza.app.luopanapi

class CategoryAddRequest(
    private val repo: LuopanRepository,
    private val name: String,
) {
    suspend operator fun invoke() = repo.api.addCategory(name)
}
