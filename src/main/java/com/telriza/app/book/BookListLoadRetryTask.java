/*
 * A no-argument callback that, on invoke, passes its captured reader values plus the chapter's id
 * to BookScreensKt.saveReadProgress; with a null chapter it skips that call and still returns
 * Unit.
 */
package com.telriza.app.book;

import I4.Function0;
import com.telriza.app.qingnang.TtsSpeaker;
import u0.MutableState;
import u4.Unit;

import java.util.List;

/**
 * Every field is set once in the constructor; the MutableState and List fields are references, so
 * saveReadProgress sees whatever they hold when invoke runs, not what they held at construction.
 */
public final class BookListLoadRetryTask implements Function0 {
    private final ChapterNav chapter;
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

    public BookListLoadRetryTask(ChapterNav chapter, String text, int id, TtsSpeaker speaker, MutableState state, g0.T_2 listState, List pages, List chapters, e0.D_2 style, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.chapter = chapter;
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
        ChapterNav chapter = this.chapter;
        // A null chapter skips the call entirely instead of failing, so getId is only reached with
        // a real chapter.
        if (chapter != null) {
            int chapterId = chapter.getId();
            BookScreensKt.saveReadProgress(text, id, speaker, state, listState, pages, chapters, style, firstState, secondState, thirdState, chapterId);
        }
        return Unit.INSTANCE;
    }
}
