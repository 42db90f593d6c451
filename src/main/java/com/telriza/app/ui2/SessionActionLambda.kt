/*
 * Provides a single `() -> Unit` click handler whose behaviour is picked by `kind`. Kind 0 sets
 * the two StakeStore ends from the string in `state` and queues a BookScreenEffects request. Kind
 * 1 opens a shop product. Any other kind deletes a book and refreshes the list. `payload` and
 * `session` are cast according to `kind`, so each caller must pass the matching types.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.book.BookScreenEffects
import com.telriza.app.qingnang.Book
import com.telriza.app.qingnang.DescendingComparator
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.shop.ShopProductCard

internal class SessionActionLambda(
    private val kind: Int,
    private val payload: Any?,
    private val session: Any?,
    private val state: MutableState<Any>,
) : () -> Unit {
    /**
     * This constructor for product cards always selects kind 1, with the NavController passed as
     * `session`.
     */
    constructor(product: ShopProductCard?, nav: NavController, state: MutableState<Any>) : this(1, product, nav, state)

    override fun invoke() {
        when (kind) {
            0 -> {
                // This local shadows the `kind` field, so from here on `kind` refers to the string
                // held in `state`.
                val kind = state.value as String
                StakeStore.aEnd = axisLabel(kind)
                // Each named string maps to its own `bEnd` value, and anything else maps to "左".
                // For example, "left" gives "右".
                StakeStore.bEnd = when (kind) {
                    "left" -> "右"
                    "face" -> "坐"
                    "sit" -> "向"
                    else -> "左"
                }
                (payload as PendingDialogState).request(
                    BookScreenEffects(kind, session as NavController, 1),
                )
            }
            1 -> {
                val card = payload as ShopProductCard?
                if (card != null) {
                    // A null card does nothing.
                    openProduct(session as NavController, state, card.id)
                }
            }
            else -> {
                val book = payload as Book
                // The book is deleted before the list is reloaded, so the refreshed list no longer
                // contains it. The reloaded list is sorted with DescendingComparator, and the
                // selected-book holder is then cleared to null.
                QingNangStore.delete(book.id)
                AppScreenEffects.AUTHENTICATOR_NONE
                state.value = QingNangStore.all().sortedWith(DescendingComparator())
                (session as MutableState<Book?>).value = null
            }
        }
    }
}
