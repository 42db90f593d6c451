/*
 * Holds the arguments of one SurveyScreens.ActionPanel call and replays it when invoked as a
 * composable lambda with a Composer. The strings, the three Nullary callbacks and two flag words
 * are captured at construction. invoke sets bit 0 of flags and runs it through updateChangedFlags,
 * while modifierFlags passes through untouched.
 */
package com.telriza.app.screens;

import core.Unit;
import app.function.Binary;
import app.function.Nullary;
import runtime.Composer;
import runtime.RecompositionScope;

// LIQI compose helper for liqiPanelContent.
public final class LiqiPanelContent implements Binary {
    public final String label;
    public final String hint;
    public final Nullary leadingAction;
    public final Nullary trailingAction;

    public final String description;
    public final Nullary trailingContent;
    public final int flags;
    public final int modifierFlags;

    /**
     * The parameter order matches the field order and the argument order in invoke, so values
     * reach ActionPanel by position. Swapping two strings or two Nullary values still compiles but
     * changes the panel.
     */
    public LiqiPanelContent(
            String label,
            String hint,
            Nullary leadingAction,

            Nullary trailingAction,
            String description,
            Nullary trailingContent,
            int flags,
            int modifierFlags) {
        this.label = label;
        this.hint = hint;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.description = description;
        this.trailingContent = trailingContent;
        this.flags = flags;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public Object invoke(Object composerObject, Object revisionHint) {
        Composer composer = (Composer) composerObject;
        ((Number) revisionHint).intValue();
        int changed = RecompositionScope.updateChangedFlags(this.flags | 1);
        int staticFlags = this.modifierFlags;
        SurveyScreens.ActionPanel(
                this.label,
                this.hint,
                this.leadingAction,
                this.trailingAction,
                this.description,
                this.trailingContent,
                composer,
                changed,
                staticFlags);
        return Unit.INSTANCE;
    }
}
