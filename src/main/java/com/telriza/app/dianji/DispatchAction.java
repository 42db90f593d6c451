/*
 * Re-runs one of three composables from three untyped captured slots plus flags. The kind field
 * decides how first, second and third are cast: 0 calls DianjiStudyScreensKt.TitledSection, 1
 * calls RtkComposablesKt.showTextButton, and any other value calls ArchiveScreens.ImportButton.
 * Whoever creates this object must store values of the types that the chosen branch expects.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.RtkComposablesKt;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {

    /** Selects which composable this restart lambda recomposes. */
    public final int kind;
    /**
     * This slot holds a String for kinds 0 and 1 and a List for every other kind.
     */
    public final Object first;
    /**
     * This slot holds a NavigationActions for kind 0 and an F0.j_2 otherwise.
     */
    public final Object second;
    /**
     * This slot holds a ComposableLambdaImpl for kind 0 and a Function0 otherwise.
     */
    public final Function third;
    public final int flags;

    public DispatchAction(Object first, Object second, Function third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int x = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (x) {
            case 0:
                int flag = I4.a_2.x(flags | 1);
                // A non-null slot of the wrong type fails here with ClassCastException when the
                // lambda runs, not when the object was built.
                String title = (String) this.first;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                DianjiStudyScreensKt.TitledSection(title, (NavigationActions) this.second, content, composer, flag);
                return Unit.INSTANCE;
            case 1:
                x = I4.a_2.x(flags | 1);
                F0.j_2 modifier = (F0.j_2) this.second;
                Function0 onClick = (Function0) this.third;
                RtkComposablesKt.showTextButton((String) this.first, modifier, onClick, composer, x);
                return Unit.INSTANCE;
            default:
                x = I4.a_2.x(flags | 1);
                F0.j_2 importModifier = (F0.j_2) this.second;
                Function0 onImport = (Function0) this.third;
                ArchiveScreens.ImportButton((List) this.first, importModifier, onImport, composer, x);
                return Unit.INSTANCE;
        }
    }
}
