/*
 * Click action that, for a non-blank query, trims it, reads the current result value, clears
 * accessor, and hands everything to a CategoryEditJob that is passed to S4.f_2.b with the captured
 * scope. Nothing happens when the query is blank.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SearchAction implements Function0 {

    public final CoroutineScope scope;
    public final MutableState query;
    public final MutableState result;
    public final MutableState accessor;
    public final boolean editing;
    public final com.telriza.app.luopanapi.LuopanRepository repo;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public SearchAction(final CoroutineScope scope, final MutableState query, final MutableState result, final MutableState accessor, final boolean editing, final com.telriza.app.luopanapi.LuopanRepository repo, final MutableState stateA, final MutableState stateB, final MutableState stateC) {
        this.scope = scope;
        this.query = query;
        this.result = result;
        this.accessor = accessor;
        this.editing = editing;
        this.repo = repo;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke() {
        // isBlank is true for empty or whitespace-only text, so a query of "  " returns Unit
        // without touching any state.
        if (!StringsKt.isBlank((String) query.getValue())) {
            // Leading and trailing whitespace is removed, so " east " becomes "east".
            final String line = StringsKt.trim((CharSequence) (String) query.getValue()).toString();
            MutableState rhs = this.result;
            String operand = (String) rhs.getValue();
            // accessor is reset to null before the job is even created.
            accessor.setValue(null);
            MutableState stateA = this.stateA;
            MutableState stateC = this.stateC;
            boolean editing = this.editing;
            com.telriza.app.luopanapi.LuopanRepository repo = this.repo;
            MutableState stateB = this.stateB;
            // The job receives the trimmed text, the result value read above, result itself and
            // the other states; its last argument is null.
            CategoryEditJob job = new CategoryEditJob(editing, repo, line, operand, stateA, rhs, stateB, stateC, null);
            S4.f_2.b(this.scope, null, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
