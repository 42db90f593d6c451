/*
 * Bundles four small actions in one class; variant chooses one, and the three Object fields are
 * cast to what that action needs, so they must be built with matching types or invoke throws
 * ClassCastException.
 */
package com.telriza.app.ui2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.telriza.app.tfdm.Measure;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class MultiActionRunner implements Function0 {
    public final Object saver;
    public final Object callbacks;
    public final Object viewState;
    public final int variant;

    /**
     * Generic form: the arguments go to saver, callbacks and viewState in that order.
     */
    public MultiActionRunner(Object first, Object second, Object third, int id) {
        super();
        variant = id;
        this.saver = first;
        this.callbacks = second;
        this.viewState = third;
    }

    /**
     * A call whose middle two arguments are MutableState picks this constructor, which stores the
     * first argument as viewState and the two states as saver and callbacks.
     */
    public MultiActionRunner(Object value, MutableState target, MutableState cleared, int id) {
        super();
        variant = id;
        viewState = value;
        saver = target;
        callbacks = cleared;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (variant) {
            // Variant 0 resets three states: saver to an empty list, callbacks to null and
            // viewState to false, in that order.
            case 0: {
                ((MutableState)saver).setValue(EmptyList.INSTANCE);
                ((MutableState)callbacks).setValue(null);
                ((MutableState)viewState).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Variant 1 copies the stored String into saver and clears callbacks; variant 3 and
            // above do the same with a Measure.
            case 1: {
                int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
                ((MutableState)saver).setValue((String) viewState);
                ((MutableState)callbacks).setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                // saver is the Function0, callbacks the Context and viewState the
                // NavigationActions; the fixed text "方位" is passed as the last argument.
                CompassScreenKt.requestPermissionFromActivity((Function0)saver, (Context)callbacks, (NavigationActions)viewState, "方位");
                return Unit.INSTANCE;
            }
            default: {
                int spacing = MeasureScreensKt.DEFAULT_SPACING;
                ((MutableState)saver).setValue((Measure) viewState);
                ((MutableState)callbacks).setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
