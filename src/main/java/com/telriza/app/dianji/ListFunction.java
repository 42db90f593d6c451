/*
 * Wraps one of two list screen functions behind i. Kind 0, set by the search-result constructor,
 * renders SearchResultItem from a group, an item, a title and an action. Kind 1, set by the
 * section constructor, renders showSection from a title, a list, an I4.l_2 handler and an action.
 * The items and handler fields hold different types per kind, and i casts them back.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.QiAnalysisKt;

import java.util.List;

public final class ListFunction implements I4.p_2 {
    public final int kind;
    public final Object items;
    public final Object handler;
    public final String title;
    public final I4.a_2 action;
    public final int flags;

    /**
     * In this form the handler field holds the DjSearchItem, not a callback.
     */
    public ListFunction(DjSearchGroup items, DjSearchItem handler, String title, I4.a_2 action, int flags) {
        this.kind = 0;
        this.items = items;
        this.handler = handler;
        this.title = title;
        this.action = action;
        this.flags = flags;
    }

    public ListFunction(String title, List items, I4.l_2 handler, I4.a_2 action, int flags) {
        this.kind = 1;
        this.title = title;
        this.items = items;
        this.handler = handler;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                u0.k_2 $composer = (u0.k_2) composer;
                ((Integer) changed).intValue();
                int changedFlags = u0.p1_2.b(this.flags | 1);
                DianjiSearchScreenKt.SearchResultItem((DjSearchGroup) this.items, (DjSearchItem) this.handler, this.title, action, $composer, changedFlags);
                return u4.q_2.a;
            }
            default: {
                u0.k_2 $composer = (u0.k_2) composer;
                ((Integer) changed).intValue();
                int changedFlags = u0.p1_2.b(this.flags | 1);
                String title = this.title;
                List items = (List) this.items;
                I4.l_2 handler = (I4.l_2) this.handler;
                // showSection takes the flag value first and the composer last, an order unlike
                // SearchResultItem's.
                QiAnalysisKt.showSection(changedFlags, action, handler, title, items, $composer);
                return u4.q_2.a;
            }
        }
    }
}
