/*
 * Dispatches one of eight actions on caseIndex: opening a book's detail page, forwarding a help
 * block index or shop category to a K4.l_2, or writing a string, flag or pair into a t0.p0_2
 * holder. state and session are cast per case, so their runtime types must match the chosen
 * branch. Every branch returns w4.q_2.a.
 */
package com.telriza.app.book;

import com.telriza.app.help.HelpBlockDto;
import com.telriza.app.shop.ShopCategory;
import com.telriza.app.tfdm.TfdmEntry;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.NavController;

/**
 * Click handler whose action is picked by {@code caseIndex}.
 */
public final class BookDetailTask implements K4.a_2 {
    public final Object state;
    public final int caseIndex;
    public final Object session;

    /**
     * Fixes caseIndex at 4, the branch that sets state to null and pushes AppPage.C_PROJECT.
     */
    public BookDetailTask(NavController session, t0.p0_2 state) {
        this.caseIndex = 4;
        this.session = session;
        this.state = state;
    }

    public BookDetailTask(Object state, int caseIndex, Object session) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.session = session;
    }

    @Override
    public final Object c() {
        Object session = this.session;
        Object state = this.state;
        switch (this.caseIndex) {
            case 0: {
                BookCard card = (BookCard) state;
                int bookId = card.getId();
                // Both the id and the whole card are stored in BookSession before
                // AppPage.BOOK_DETAIL is pushed.
                BookSession.INSTANCE.setBookId(bookId);
                BookSession.INSTANCE.setBookBrief(card);
                ((NavController) session).getPush().b(AppPage.BOOK_DETAIL);
                return w4.q_2.a;
            }
            case 1: {
                Integer index = ((HelpBlockDto) session).getIndex();
                ((K4.l_2) state).b(index);
                return w4.q_2.a;
            }
            case 2:
                ((K4.l_2) state).b((ShopCategory) session);
                return w4.q_2.a;
            case 3:
                ((t0.p0_2) session).setValue((String) state);
                return w4.q_2.a;
            case 4: {
                int ignored = HomeScreens.zero;
                ((t0.p0_2) state).setValue(null);
                ((NavController) session).getPush().b(AppPage.C_PROJECT);
                return w4.q_2.a;
            }
            case 5: {
                t0.p0_2 text = (t0.p0_2) session;
                // The K4.l_2 is skipped when S4.p_2.Y returns true for the held String; otherwise
                // the text from S4.p_2.s0 is passed on.
                if (!S4.p_2.Y((String) text.getValue())) {
                    String trimmed = S4.p_2.s0((String) text.getValue()).toString();
                    ((K4.l_2) state).b(trimmed);
                }
                return w4.q_2.a;
            }
            case 6:
                // Only a non-empty D0.u_2 sets the holder to TRUE; an empty one leaves the holder
                // as it was rather than writing FALSE.
                if (!((D0.u_2) state).isEmpty()) {
                    Boolean trueValue = Boolean.TRUE;
                    ((t0.p0_2) session).setValue(trueValue);
                }
                return w4.q_2.a;
            default: {
                // Any caseIndex above 6 lands here: the entry's name and value are packed, in that
                // order, into a w4.j_2 that replaces the session holder's value.
                TfdmEntry entry = (TfdmEntry) state;
                String name = entry.getName();
                String value = entry.getValue();
                w4.j_2 pair = new w4.j_2<>(name, value);
                int ignored = ComposeWidgets.zero;
                ((t0.p0_2) session).setValue(pair);
                return w4.q_2.a;
            }
        }
    }
}
