/*
 * A no-argument callback for a legacy case. It first clears the pending state, then starts
 * RemoveLegacyItemCoroutine on the given scope with the case id and resultState. invoke does not
 * wait for the job and returns Unit as soon as it is launched.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LoadAndLaunch implements Function0 {

    public final com.telriza.app.legacy.LegacyCaseDto source;

    public final CoroutineScope scope;

    public final MutableState pending;

    public final MutableState resultState;


    public LoadAndLaunch(com.telriza.app.legacy.LegacyCaseDto legacyCaseDto, CoroutineScope scope, MutableState pending, MutableState resultState) {
        this.source = legacyCaseDto;
        this.scope = scope;
        this.pending = pending;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // This runs before the id check, so pending is cleared even when no job starts.
        this.pending.setValue(null);
        String id = this.source.getId();
        // A null id, or one StringsKt.isBlank accepts, starts no job.
        if (id != null && !StringsKt.isBlank(id)) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveLegacyItemCoroutine(id, this.resultState));
        }
        return Unit.INSTANCE;
    }
}
