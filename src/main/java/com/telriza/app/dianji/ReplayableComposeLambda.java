/*
 * Two-argument content callback that replays one of five screen calls chosen by kind. Each call
 * takes the stored first, second and callback objects cast to its parameter types, then the u0.k_2
 * argument, then flags with bit 0 set through u0.p1_2.b. Kinds 0 to 3 go to BookCard,
 * ImportFileList, CoordinateRow and BackupInfoRow, and any other kind goes to LuopanDialScreen.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.CoordinateHelper;
import com.telriza.app.screens.ImportScreens;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.V4ScreensLuopanDialKt;

import java.util.List;

public final class ReplayableComposeLambda implements I4.p_2 {
    public final Object first;
    public final Object second;
    /**
     * Despite its name, callback is cast to String for kind 3 and to I4.a_2 for every other kind.
     */
    public final Object callback;
    public final int flags;
    public final int kind;

    /**
     * Types are not checked here; a mismatch shows up as ClassCastException only when i runs.
     */
    public ReplayableComposeLambda(Object first, Object second, Object callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object i(Object obj1, Object obj2) {
        int flags = this.flags;
        int kind = this.kind;
        u0.k_2 composer = (u0.k_2) obj1;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                DianjiBookCardKt.BookCard((DjBook) first, (DjBookProgress) second, (I4.a_2) callback, composer, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
            case 1:
                ImportScreens.ImportFileList((List) first, (Context) second, (I4.a_2) callback, composer, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
            case 2:
                CoordinateHelper.CoordinateRow((String) first, (G0.j_2) second, (I4.a_2) callback, composer, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
            case 3:
                BackupScreens.BackupInfoRow((String) first, (String) second, (String) callback, composer, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
            default:
                V4ScreensLuopanDialKt.LuopanDialScreen((Context) first, (NavActions) second, (I4.a_2) callback, composer, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
        }
    }
}
