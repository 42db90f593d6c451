/*
 * Draws the edit-mode toggle label as a composable lambda. The shared Boolean edit-mode state
 * picks both the text and its colour, so the label and colour always switch together. The state
 * object is captured rather than its value, so each invoke reads the current value.
 */
package com.telriza.app.screens;

import core.Unit;
import text.font.FontWeight;
import app.function.Binary;
import material.TextKt;
import runtime.Composer;
import runtime.MutableState;

public final class EditModeTitle implements Binary {

    final MutableState<Boolean> editModeState;

    public EditModeTitle(MutableState<Boolean> editModeState) {
        this.editModeState = editModeState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int bits = ((Number) flags).intValue();
        // When the low two bits of the incoming int equal 2 and the composer reports it is
        // skipping, no Text is emitted. For example, bits 6 (binary 110) match, while bits 7 do
        // not.
        if ((bits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            String text = LuopanHelper.isEditMode(editModeState) ? "完成编辑" : "编辑";
            // In edit mode the label reads as finishing the edit and is drawn in the helper's red.
            // Otherwise it reads as edit and uses the palette's ink colour. Both cases use medium
            // weight.
            long color = LuopanHelper.isEditMode(editModeState) ? LuopanHelper.getRedColor() : AppPalette.getInk();

            TextKt.Text(
                    text,
                    null,
                    color,
                    0L,
                    null,
                    FontWeight.MEDIUM,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    131034);
        }

        return Unit.INSTANCE;
    }
}
