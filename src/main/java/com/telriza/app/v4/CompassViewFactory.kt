/*
 * Each invoke builds three fresh callbacks over the held states and passes them, with nav and a
 * false third argument, to createCompassView.
 */
package com.telriza.app.v4

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import com.telriza.app.book.BookStateSetter
import com.telriza.app.dianji.FlagSetAction

/** 由 Context 创建视图，三个状态各接一个回调。 */
class CompassViewFactory(
    private val nav: NavController,
    private val bookState: MutableState<Boolean>,
    private val tagState: MutableState<Boolean>,
    private val dianjiState: MutableState<Boolean>,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        // The book and tag callbacks take a Boolean and the dianji one takes none; slot ids 8, 7
        // and 10 are passed through as given.
        val onBook: (Boolean) -> Unit = BookStateSetter(bookState, slotId = 8)
        val onTag: (Boolean) -> Unit = StateSetterLambda(tagState, slotId = 7)
        val onDianjiToggle: () -> Unit = FlagSetAction(dianjiState, slotId = 10)
        return createCompassView(context, nav, false, onBook, onTag, onDianjiToggle)
    }
}
