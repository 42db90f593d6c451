/*
 * One Nullary class serves two click actions chosen by kind, and its Object fields are
 * reinterpreted for each kind. For kind 0 they are a CategoryDto and three MutableState holders.
 * Otherwise they are a CoroutineScope, a LuopanRepository, a NavActions and an Android Context.
 * Passing the wrong types for a kind fails with a ClassCastException when invoked.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.luopanapi.LuopanRepository;
import core.Unit;
import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineScope;
import app.function.Nullary;
import runtime.MutableState;

// Kind 0 stores the selected category name and clears related state;
// otherwise hides the dialog and launches DeleteProjectCoroutine in the given scope.
public final class ResultLoader implements Nullary {
    public final int kind;
    public final Object source;
    public final MutableState result;
    public final Object holder;
    public final Object host;
    public final Object context;

    public ResultLoader(
            int kind,
            Object source,
            Object holder,
            Object host,
            Object context,
            MutableState result) {
        this.kind = kind;
        this.source = source;
        this.result = result;
        this.holder = holder;
        this.host = host;
        this.context = context;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                String name = ((CategoryDto) this.source).getName();
                // The chosen category's name is written to result first, and then the holder and
                // context states are nulled and the host flag turned off.
                this.result.setValue(name);
                ((MutableState) this.holder).setValue(null);
                AxisScreens.setFlag((MutableState) this.host, false);
                ((MutableState) this.context).setValue(null);
                break;
            default:
                // The result state is set to false synchronously before the launch, so that change
                // holds whatever the coroutine later does.
                this.result.setValue(Boolean.FALSE);
                NavActions navActions = (NavActions) this.host;
                Context context = (Context) this.context;
                LuopanRepository repository = (LuopanRepository) this.holder;
                // The coroutine receives the context, repository and navigator, with null as its
                // last argument. It is launched in the scope held in source, and invoke returns
                // without waiting for it.
                DeleteProjectCoroutine coroutine = new DeleteProjectCoroutine(
                        context,
                        repository,
                        navActions,
                        null);
                CoroutineBuildersKt.launch((CoroutineScope) this.source, null, null, coroutine, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
