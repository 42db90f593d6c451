package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import app.data.AppPrefs;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.Color2;

public final class StateSetAction implements Function0 {
    public final int kind;
    public final String text;
    public final MutableState state;

    public StateSetAction(String text, MutableState state, int kind) {
        this.kind = kind;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        String text = this.text;
        switch (this.kind) {
            case 0:
                state.setValue(text);
                return Unit.INSTANCE;
            case 1:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                state.setValue(text);
                return Unit.INSTANCE;
            default:
                Set set = Color2.parseSet(text);
                AppPrefs.setBazhaiFuwei(set);
                // Reading back from AppPrefs makes the state hold whatever the getter returns
                // after saving, rather than the parsed set itself.
                state.setValue(AppPrefs.getBazhaiFuwei());
                return Unit.INSTANCE;
        }
    }
}
