/*
 * Opens a book for reading by first recording its id as the open id and then pushing the reading
 * page.
 */
package com.telriza.app.screens

import com.telriza.app.qingnang.Book
import com.telriza.app.qingnang.QingNangState

class StartReadAction(
    private val book: Book,
    private val nav: NavActions,
) : () -> Unit {
    override fun invoke() {
        QingNangState.setOpenId(book.id); nav.push(PageId.QN_READ)
    }
}
