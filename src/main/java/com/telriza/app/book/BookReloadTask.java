/*
 * A no-argument callback that first writes false into visibleState and then passes the captured
 * reader values and the chapter's id to BookScreensKt.saveReadProgress, returning Unit.
 */
package com.telriza.app.book;

import I4.Function0;
import com.telriza.app.qingnang.TtsSpeaker;
import u0.MutableState;
import u4.Unit;

import java.util.List;

public final class BookReloadTask implements Function0 {
    /**
     * Read without a null check in invoke, so it must be non-null; a null chapter throws only
     * after visibleState has already been set to false.
     */
    private final BookChapterBrief chapter;
    private final MutableState visibleState;
    private final String text;
    private final int id;
    private final TtsSpeaker speaker;
    private final MutableState state;
    private final g0.T_2 listState;
    private final List pages;
    private final List chapters;
    private final e0.D_2 style;
    private final MutableState firstState;
    private final MutableState secondState;
    private final MutableState thirdState;

    public BookReloadTask(BookChapterBrief chapter, MutableState visibleState, String text, int id, TtsSpeaker speaker, MutableState state, g0.T_2 listState, List pages, List chapters, e0.D_2 style, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.chapter = chapter;
        this.visibleState = visibleState;
        this.text = text;
        this.id = id;
        this.speaker = speaker;
        this.state = state;
        this.listState = listState;
        this.pages = pages;
        this.chapters = chapters;
        this.style = style;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // Cleared before the progress call, so the flag is already false even if the later steps
        // throw.
        visibleState.setValue(Boolean.FALSE);
        int chapterId = chapter.getId();
        // The id comes from the chapter captured at construction, not from any shared state.
        BookScreensKt.saveReadProgress(text, id, speaker, state, listState, pages, chapters, style, firstState, secondState, thirdState, chapterId);
        return Unit.INSTANCE;
    }
}
