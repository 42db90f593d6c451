/*
 * Captures an order id, a star value and text, then posts them as that order's comment through
 * shopApi.
 */
package com.telriza.app.luopanapi

private class MallOrderCommentCoroutine(private val repository: LuopanRepository, private val id: Int, private val star: Int, private val content: String) {
    suspend operator fun invoke() = repository.shopApi.commentOrder(id, star, content)
}
