/*
 * Handles a favorite tap for one book. Taps are ignored while the first state is true, and
 * logged-out users see a login prompt. Otherwise the favorite flag flips at once and a
 * BookFavoriteToggle is handed to U4.f_2.b with the stored scope.
 */
package com.telriza.app.book;

import android.content.Context;
import android.widget.Toast;

import session.UserSession;

public final class ToggleFavoriteAction implements K4.a_2 {
    public final Context $context;
    public final Z4.c_2 $scope;
    public final t0.p0_2 $favorited;
    public final t0.p0_2 $favoriteFlag;
    public final BookRepository $onDone;
    public final int $bookId;

    public ToggleFavoriteAction(Context context, Z4.c_2 scope, t0.p0_2 mutableState, t0.p0_2 mutableState2, BookRepository bookRepository, int i) {
        this.$context = context;
        this.$scope = scope;
        this.$favorited = mutableState;
        this.$favoriteFlag = mutableState2;
        this.$onDone = bookRepository;
        this.$bookId = i;
    }

    @Override
    public final Object c() {
        t0.p0_2 mutableState = this.$favorited;
        // While $favorited holds true, the tap returns at once, so repeated taps start no second
        // toggle.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            return w4.q_2.a;
        }
        UserSession.INSTANCE.getClass();
        if (S4.p_2.Y(UserSession.getToken())) {
            // The toast says favoriting needs a login; both states stay unchanged.
            Toast.makeText(this.$context, "登录后可收藏", 0).show();
            return w4.q_2.a;
        }
        t0.p0_2 mutableState2 = this.$favoriteFlag;
        boolean next = !((Boolean) mutableState2.getValue()).booleanValue();
        // The flag flips before the request starts. $favorited is then set to true to block
        // further taps; it is passed on and never set back here.
        mutableState2.setValue(Boolean.valueOf(next));
        mutableState.setValue(Boolean.TRUE);
        U4.f_2.b(this.$scope, null, null, new BookFavoriteToggle(this.$onDone, this.$bookId, next, this.$context, mutableState2, mutableState, null), 3);
        return w4.q_2.a;
    }
}
