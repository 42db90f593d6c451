/*
 * Handles a favorite tap: it does nothing while favoriteState is true and shows a login toast when
 * Q4.p_2.W is true for the session token. Otherwise it flips checkedState, sets favoriteState to
 * true, and passes a FavoriteToggleContinuation carrying the item id and the new value to S4.f_2.b
 * in the stored scope.
 */
package com.telriza.app.book;

import android.content.Context;
import android.widget.Toast;

public final class FavoriteToggleAction implements I4.a_2 {
    public final u0.n0_2 checkedState;
    public final Context context;
    public final u0.n0_2 favoriteState;
    public final int itemId;
    public final BookRepository itemInfo;
    public final X4.c_2 scope;

    public FavoriteToggleAction(Context context, X4.c_2 coroutineScope, u0.n0_2 mutableState, u0.n0_2 mutableState2, BookRepository repository, int i) {
        this.context = context;
        this.scope = coroutineScope;
        this.favoriteState = mutableState;
        this.checkedState = mutableState2;
        this.itemInfo = repository;
        this.itemId = i;
    }

    @Override
    public final Object a() {
        // A toggle request is already in flight.
        if ((Boolean) this.favoriteState.getValue()) {
            return u4.q_2.a;
        }
        app.data.LoginSession.INSTANCE.getClass();
        if (Q4.p_2.W(app.data.LoginSession.getToken())) {
            Toast.makeText(this.context, "登录后可收藏", Toast.LENGTH_SHORT).show();
        } else {
            // Both states change before S4.f_2.b is called, so a second tap returns at the guard
            // above, and this method never resets favoriteState.
            boolean z = !(Boolean) this.checkedState.getValue();
            this.checkedState.setValue(Boolean.valueOf(z));
            this.favoriteState.setValue(Boolean.TRUE);
            S4.f_2.b(this.scope, null, null, new BookScreensKt.FavoriteToggleContinuation(this.itemInfo, this.itemId, z, this.context, this.checkedState, this.favoriteState, null), 3);
        }
        return u4.q_2.a;
    }
}
