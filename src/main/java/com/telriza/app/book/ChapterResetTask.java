/*
 * Closes a dialog and saves the reading position of one chapter. It passes the captured text,
 * cursor, TTS controller, layout data and state holders to BookScreensKt.saveReadProgress,
 * together with the chapter id. The plain values are fixed when the task is built, while the state
 * holders are read through at call time.
 */
package com.telriza.app.book;

import com.telriza.app.qingnang.TtsController;

import java.util.List;

public final class ChapterResetTask implements K4.a_2 {
    public final int cursor;
    public final g0.Q_2 blockSource;
    public final List blocks;
    public final String text;
    public final TtsController tts;
    public final t0.p0_2 speakingState;
    public final BookChapterBrief chapter;
    public final t0.p0_2 dialogVisible;
    public final List groups;
    public final e0.D_2 pageLayout;
    public final t0.p0_2 restoreState;
    public final t0.p0_2 pageOffset;
    public final t0.p0_2 cpi;

    public ChapterResetTask(BookChapterBrief chapter, t0.p0_2 dialogVisible, String text, int cursor, TtsController tts, t0.p0_2 speakingState, g0.Q_2 blockSource, List blocks, List groups, e0.D_2 pageLayout, t0.p0_2 restoreState, t0.p0_2 pageOffset, t0.p0_2 cpi) {
        this.chapter = chapter;
        this.dialogVisible = dialogVisible;
        this.text = text;
        this.cursor = cursor;
        this.tts = tts;
        this.speakingState = speakingState;
        this.blockSource = blockSource;
        this.blocks = blocks;
        this.groups = groups;
        this.pageLayout = pageLayout;
        this.restoreState = restoreState;
        this.pageOffset = pageOffset;
        this.cpi = cpi;
    }

    @Override
    public final Object c() {
        int screensInit = BookScreensKt.$r8$clinit;
        // The dialog flag is set to false before saving, so it is already false while
        // saveReadProgress works with the other holders.
        this.dialogVisible.setValue(Boolean.FALSE);
        // The chapter's id is the key of the saved position, and it is passed as the last
        // argument.
        int id = this.chapter.getId();
        t0.p0_2 offsetState = this.pageOffset;
        t0.p0_2 indexState = this.cpi;
        BookScreensKt.saveReadProgress(this.text, this.cursor, this.tts, this.speakingState, this.blockSource, this.blocks, this.groups, this.pageLayout, this.restoreState, offsetState, indexState, id);
        return w4.q_2.a;
    }
}
