/*
 * Runs one of six zero-argument callbacks, chosen by kind, using two captured objects whose types
 * depend on that kind. Kinds 0 and 1 store an id in a shared singleton and then push a page, so
 * the new page finds the chapter or order there. Kinds 2 to 4 write Compose state or pass trimmed
 * text to a callback. The default branch resets a flag and a list.
 */
package com.telriza.app.book;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.telriza.app.shop.MallOrderDetail;
import com.telriza.app.shop.ShopSessionState;
import com.telriza.app.screens.LuopanMode;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.QiAnalysisKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BookActionRunner implements Function0 {
    /**
     * Picks the branch in invoke. Kinds 0 to 4 have their own branches, and every larger value
     * takes the reset branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind: a chapter brief, an order detail, a mode state, a method
     * string, a text callback or the list to clear.
     */
    public final Object $action;
    public final Object $exporting;

    public BookActionRunner(Object obj, int i, Object obj2) {
        this.kind = i;
        this.$action = obj;
        this.$exporting = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BookState.INSTANCE.getClass();
                // The id is stored before the push because navigation happens at once and the read
                // page takes its chapter from BookState.
                BookState.setChapterId(((BookChapterBrief) this.$action).getId());
                ((NavActions) this.$exporting).getPush().navigate(PageId.BOOK_READ);
                return Unit.INSTANCE;
            case 1:
                ShopSessionState shopSession = ShopSessionState.INSTANCE;
                Object obj = this.$action;
                shopSession.getClass();
                // The order id must be in ShopSessionState before the tracking page opens for the
                // same reason.
                ShopSessionState.setOrderId(((MallOrderDetail) obj).getOrderId());
                ((NavActions) this.$exporting).getPush().navigate(PageId.SHOP_ORDER_TRACKING);
                return Unit.INSTANCE;
            case 2:
                int stateFlags = QiAnalysisKt.stateFlags;
                ((MutableState) this.$action).setValue(LuopanMode.MEN);
                QiAnalysisKt.setBooleanState((MutableState) this.$exporting, true);
                return Unit.INSTANCE;
            case 3:
                o4.d_2.INSTANCE.getClass();
                String method = (String) this.$action;
                // The same method string goes to o4.d_2.B and into the state, so both hold one
                // value.
                o4.d_2.B(method);
                ((MutableState) this.$exporting).setValue(method);
                return Unit.INSTANCE;
            case 4:
                // The state must hold a non-null String. Trimming means an entry of only spaces
                // reaches the callback as an empty string.
                String text = (String) ((MutableState) this.$exporting).getValue();
                ((Function1) this.$action).invoke(StringsKt.trim((CharSequence) text).toString());
                return Unit.INSTANCE;
            // Any kind above 4 sets the flag false and empties the list.
            default:
                ((MutableState) this.$exporting).setValue(Boolean.FALSE);
                ((SnapshotStateList) this.$action).clear();
                return Unit.INSTANCE;
        }
    }
}
