/*
 * Captures up to three strings plus a target object and replays one of four composables, chosen by
 * kind: a settings row, a chat message, a title block or a confirm dialog. The meaning of third
 * and target changes with the kind. Whoever sets kind must therefore also supply objects of the
 * types that branch casts to.
 */
package com.telriza.app.camera;

import com.telriza.app.shop.ChatMessage;
import com.telriza.app.shop.CustomerServiceScreenKt;
import com.telriza.app.ui2.AddBuildingDialogKt;
import com.telriza.app.ui2.LuopanCardsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredCall implements Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final Object third;
    public final Object target;
    public final int changed;

    /**
     * Fixes kind to 1, so an instance built this way always replays renderMessage with the message
     * as target.
     */
    public DeferredCall(ChatMessage message, String first, String second, String third, int changed) {
        this.kind = 1;
        this.target = message;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 0 treats target as the Function0 passed last to SettingsRow, and third as
                // its third string.
                CameraCompassScreenKt.SettingsRow(this.first, this.second, (String) this.third, (Function0) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CustomerServiceScreenKt.renderMessage((ChatMessage) this.target, this.first, this.second, (String) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LuopanCardsKt.titleBlock(this.first, this.second, (String) this.third, (Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Kind 3 and every other value land here. ConfirmDialog takes the converted flags
            // first, then target as a Function0, third as a Function1, then the two strings.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int x = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.first;
                String str2 = this.second;
                Function1 callback = (Function1) this.third;
                AddBuildingDialogKt.ConfirmDialog(x, (Function0) this.target, callback, str, str2, composer);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor, where kind is the last argument and comes after changed.
     */
    public DeferredCall(String first, String second, Object third, Object target, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = target;
        this.changed = changed;
    }
}
