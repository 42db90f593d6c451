/*
 * Restart callback for two composables, chosen by constructor. The DjNote constructor sets variant
 * 0 and replays DianjiReadPartsKt.NoteEditSheet with the note, the repository and two actions. The
 * three-string constructor sets variant 1 and replays V4ScreensCKt.DrawActionRow. first, second
 * and third are Objects cast back in invoke, so their types follow the variant.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.ui2.V4ScreensCKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualRecomposeLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function0 action;
    /**
     * In variant 0 this is the second Function0, passed after action; in variant 1 it is the third
     * string, passed before action.
     */
    public final Object third;
    public final int changed;

    public DualRecomposeLambda(String str, String str2, String str3, Function0 function0, int i) {
        this.variant = 1;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set bit 0 on changed and convert it with updateChangedFlags; only
                // the composable they call differs.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DianjiReadPartsKt.NoteEditSheet((DjNote) this.first, (DjOfflineRepository) this.second, this.action, (Function0) this.third, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                V4ScreensCKt.DrawActionRow((String) this.first, (String) this.second, (String) this.third, this.action, composer, n2);
                return Unit.INSTANCE;
            }
        }
    }

    public DualRecomposeLambda(DjNote djNote, DjOfflineRepository djOfflineRepository, Function0 function0, Function0 function02, int i) {
        this.variant = 0;
        this.first = djNote;
        this.second = djOfflineRepository;
        this.action = function0;
        this.third = function02;
        this.changed = i;
    }
}
