/*
 * Zero-argument callback that builds a new BookFavToggle from the stored repository, id and two
 * MutableState objects on each invoke. It hands that toggle, with the stored scope, to S4.f_2.b
 * and returns Unit.INSTANCE without waiting for any result.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DianjiLaunchTask implements Function0 {
    public final S4.E_2 scope;
    public final DjRepository repository;
    public final int id;
    public final MutableState firstState;
    public final MutableState secondState;

    public DianjiLaunchTask(S4.E_2 scope, DjRepository repository, int id, MutableState firstState, MutableState secondState) {
        this.scope = scope;
        this.repository = repository;
        this.id = id;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        MutableState firstState = this.firstState;
        MutableState secondState = this.secondState;
        DjRepository repository = this.repository;
        int id = this.id;
        // A fresh toggle is built per call, so repeated invokes never share one; the trailing null
        // is passed as given.
        BookFavToggle favToggle = new BookFavToggle(repository, id, firstState, secondState, null);
        S4.f_2.b(scope, null, null, favToggle, 3);
        return Unit.INSTANCE;
    }
}
