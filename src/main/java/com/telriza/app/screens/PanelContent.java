/*
 * Replays a SurveyScreens.SizedIcon call as a composable lambda. It passes the captured panel id,
 * timestamp and position, together with a Composer and flags whose bit 0 is set before
 * updateChangedFlags.
 */
package com.telriza.app.screens;

import core.Unit;
import app.function.Binary;
import runtime.Composer;
import runtime.RecompositionScope;

public final class PanelContent implements Binary {
    public final int panelId;
    public final long timestamp;
    public final int position;
    public final int flags;

    /**
     * The constructor takes position and flags before timestamp, which differs from the field
     * order, so callers must follow this parameter list.
     */
    public PanelContent(int panelId, int position, int flags, long timestamp) {
        this.panelId = panelId;
        this.timestamp = timestamp;
        this.position = position;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObject, Object revisionHint) {
        Composer composer = (Composer) composerObject;
        ((Number) revisionHint).intValue();
        int changed = RecompositionScope.updateChangedFlags(this.flags | 1);
        long anchor = this.timestamp;
        int paddingSeed = this.position;
        SurveyScreens.SizedIcon(this.panelId, anchor, paddingSeed, composer, changed);
        return Unit.INSTANCE;
    }
}
