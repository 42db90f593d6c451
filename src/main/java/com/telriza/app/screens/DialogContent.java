/*
 * Wraps one settings-row call as a two-argument composable lambda. The constructor captures the
 * row's kind, texts, icon resource, click action and two flag words. Each invoke casts its first
 * argument to the Composer and forwards the captured values to MineScreenComponents.settingsRow.
 * The fields are final, so every call passes the same row arguments.
 */
package com.telriza.app.screens;

import core.Unit;
import app.function.Binary;
import app.function.Nullary;
import runtime.Composer;
import runtime.RecompositionScope;

public final class DialogContent implements Binary {
    public final int kind;
    public final String title;
    public final String text;
    public final String subtitle;
    public final int iconRes;
    public final Nullary onClick;
    public final int flags;
    public final int modifierFlags;

    public DialogContent(
            int kind,
            String title,
            String text,
            String subtitle,
            int iconRes,
            Nullary onClick,
            int flags,
            int modifierFlags) {
        this.kind = kind;
        this.title = title;
        this.text = text;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public Object invoke(Object composerObject, Object revisionHint) {
        Composer composer = (Composer) composerObject;
        ((Number) revisionHint).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags converts them, so 6 becomes
        // 7 and 7 stays 7. modifierFlags is passed through unaltered as the last argument.
        int changed = RecompositionScope.updateChangedFlags(this.flags | 1);
        int staticFlags = this.modifierFlags;
        MineScreenComponents.settingsRow(
                this.kind,
                this.title,
                this.text,
                this.subtitle,
                this.iconRes,
                this.onClick,
                composer,
                changed,
                staticFlags);
        return Unit.INSTANCE;
    }
}
