/*
 * Stages data before moving on. Opening a book stores its id and brief in BookState and pushes the
 * detail page, and opening a legacy case stores it in AppSessionState first. Selecting all cart
 * items rebuilds the selection list. Other kinds prepare speech, pass a record to a callback or
 * state, or forward trimmed text. The default branch returns a Boolean rather than Unit, so the
 * value matters for that kind.
 */
package com.telriza.app.book;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.telriza.app.dianji.SpeechHelper;
import com.telriza.app.legacy.AppSessionState;
import com.telriza.app.legacy.LegacyCaseDto;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.shop.MallCartItem;
import com.telriza.app.shop.ShopMenuContent;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.V4ScreensDHubKt;
import java.util.ArrayList;
import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BookLoadAction implements Function0 {
    public final int kind;
    /**
     * Second captured object for the general constructor, and the navigator for the kind 4
     * shortcut.
     */
    public final Object $book;
    /**
     * First captured object for the general constructor, and the menu state for the kind 4
     * shortcut.
     */
    public final Object $action;

    /**
     * Fixed kind 4 shortcut. The navigator goes to $book and the menu state to $action, which is
     * how that branch reads them.
     */
    public BookLoadAction(NavActions navActions, MutableState mutableState) {
        this.kind = 4;
        this.$book = navActions;
        this.$action = mutableState;
    }

    /**
     * The first object goes into $action and the second into $book, the reverse of the field order
     * above.
     */
    public BookLoadAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.$action = obj;
        this.$book = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BookState bookState = BookState.INSTANCE;
                BookCard bookCard = (BookCard) this.$action;
                int bookId = bookCard.getId();
                bookState.getClass();
                // The id and the brief are both in BookState before the push, so the detail page
                // finds them when it opens.
                BookState.setBookId(bookId);
                BookState.setBookBrief(bookCard);
                ((NavActions) this.$book).getPush().navigate(PageId.BOOK_DETAIL);
                return Unit.INSTANCE;
            case 1:
                ((SpeechHelper) this.$action).getClass();
                // The call is static and receives the Context from $book. $action is only cast to
                // SpeechHelper.
                SpeechHelper.prepare((Context) this.$book);
                return Unit.INSTANCE;
            case 2:
                AppSessionState appSession = AppSessionState.INSTANCE;
                LegacyCaseDto legacyCase = (LegacyCaseDto) this.$action;
                String caseId = legacyCase.getId();
                // A null id is stored as an empty string, but the check below still needs a
                // non-blank id to navigate. A case whose id is null or only spaces is recorded
                // without opening its detail page.
                String safeCaseId = caseId == null ? "" : caseId;
                appSession.getClass();
                AppSessionState.setCaseId(safeCaseId);
                AppSessionState.setBrief(legacyCase);
                String currentId = legacyCase.getId();
                if (currentId != null && !StringsKt.isBlank(currentId)) {
                    ((NavActions) this.$book).getPush().navigate(PageId.LEGACY_CASE_DETAIL);
                }
                return Unit.INSTANCE;
            case 3:
                SnapshotStateList selected = (SnapshotStateList) this.$action;
                int size = selected.size();
                SnapshotStateList items = (SnapshotStateList) this.$book;
                int size2 = items.size();
                // The list is emptied in both cases, so this works as a toggle by count. With 5 of
                // 5 selected it ends empty, and with 2 of 5 selected it is refilled with all 5
                // cart ids.
                selected.clear();
                // Unless everything was selected, select every cart item.
                if (size != size2) {
                    ArrayList arrayList = new ArrayList<>(v4.n_2.S(items));
                    ListIterator it = items.listIterator();
                    while (it.hasNext()) {
                        arrayList.add(Integer.valueOf(((MallCartItem) it.next()).getCartId()));
                    }
                    // The ids are collected first and added with one addAll call instead of one
                    // add per item.
                    selected.addAll(arrayList);
                }
                return Unit.INSTANCE;
            case 4:
                // Hands the navigator and menu state to ShopMenuContent with the invoice page as
                // the target.
                ShopMenuContent.dismissMenuAndNavigate((NavActions) this.$book, (MutableState) this.$action, PageId.SHOP_INVOICE);
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.$action).invoke((RecordDto) this.$book);
                return Unit.INSTANCE;
            case 6:
                ((MutableState) this.$book).setValue((RecordDto) this.$action);
                return Unit.INSTANCE;
            case 7:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                String text = (String) ((MutableState) this.$book).getValue();
                ((Function1) this.$action).invoke(StringsKt.trim((CharSequence) text).toString());
                return Unit.INSTANCE;
            default:
                // This is the only branch that returns a Boolean: true when the first operand is
                // at least the second.
                return ((Y.v0_2) this.$action).a_5.c() >= ((A1.d_2) this.$book).e0(270);
        }
    }
}
