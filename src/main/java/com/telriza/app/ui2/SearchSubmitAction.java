/*
 * Starts a search from a text field: blank input is ignored, otherwise the trimmed text, the
 * current query value and the shared states go into a CategoryEditCoroutine that is passed with
 * the scope to U4.f_2.b. The states are the caller's and are handed on by reference.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SearchSubmitAction implements Function0 {
    public final MutableState input;
    public final MutableState query;
    public final MutableState error;
    public final MutableState history;
    public final MutableState loading;
    public final MutableState resultState;
    public final LuopanRepository repository;
    public final CoroutineScope scope;
    public final boolean enabled;

    /**
     * Constructor order differs from field order: the fourth state becomes resultState, the fifth
     * loading and the sixth history.
     */
    public SearchSubmitAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, boolean z, LuopanRepository luopanRepository, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.scope = coroutineScope;
        this.input = mutableState;
        this.query = mutableState2;
        this.error = mutableState3;
        this.enabled = z;
        this.repository = luopanRepository;
        this.resultState = mutableState4;
        this.loading = mutableState5;
        this.history = mutableState6;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = input;
        // Whitespace-only input such as "   " leaves every state untouched; "  abc " goes on as
        // "abc".
        if (!StringsKt.isBlank((String) mutableState.getValue())) {
            String trimmed = StringsKt.trim((String) mutableState.getValue()).toString();
            MutableState mutableState2 = query;
            // The query state's text is read at submit time and passed on as a plain string; the
            // state object itself is handed to the coroutine as well.
            String town = (String) mutableState2.getValue();

            // The error state is cleared before the work is handed off, so an earlier error is
            // gone when the new search begins.
            error.setValue(null);

            MutableState mutableState4 = resultState;
            MutableState mutableState5 = history;
            boolean z = enabled;
            LuopanRepository luopanRepository = repository;
            MutableState mutableState6 = loading;
            // Arguments go in a fixed order: flag, repository, trimmed text, query string, then
            // the result, query, loading and history states.
            CategoryEditCoroutine categoryEditCoroutine = new CategoryEditCoroutine(z, luopanRepository, trimmed, town, mutableState4, mutableState2, mutableState6, mutableState5, null);
            U4.f_2.b(scope, null, null, categoryEditCoroutine, 3);
        }
        return Unit.INSTANCE;
    }
}
