/*
 * Receives a Uri and, when it is non-null, creates a ReadPhotoContinuation with the context, Uri,
 * scope, repository, id and three states, and hands it to S4.f_2.b along with the scope.
 */
package com.telriza.app.screens;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class UriPickerHandler implements Function1 {

    public final CoroutineScope scope;
    public final Context context;
    public final com.telriza.app.luopanapi.LuopanRepository repo;
    public final long id;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public UriPickerHandler(final CoroutineScope scope, final Context context, final com.telriza.app.luopanapi.LuopanRepository repo, final long id, final MutableState stateA, final MutableState stateB, final MutableState stateC) {
        this.scope = scope;
        this.context = context;
        this.repo = repo;
        this.id = id;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(final Object o) {
        final Uri uri = (Uri) o;
        // A null argument returns Unit and leaves every state untouched.
        if (uri != null) {
            // The scope is used twice: as the first argument to S4.f_2.b and inside the
            // continuation. The trailing null fills the continuation's last parameter.
            S4.f_2.b(this.scope, null, null, new ReadPhotoContinuation(this.context, uri, this.scope, this.repo, this.id, this.stateA, this.stateB, this.stateC, null), 3);
        }
        return Unit.INSTANCE;
    }
}
