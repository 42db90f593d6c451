/*
 * A no-argument callback that passes its eleven captured values to BookScreensKt.changeReadMode,
 * always with 0 as the final argument, and returns Unit.
 */
package com.telriza.app.book;

import I4.Function0;
import u0.MutableState;
import u4.Unit;

import java.util.List;

/**
 * All fields are final and set once; the MutableState and List ones are shared references, so
 * changeReadMode works on their contents as they are when invoke runs.
 */
public final class ChapterLoadNoFlagTask implements Function0 {
    private final String text;
    private final int id;
    private final MutableState state;
    private final g0.T_2 listState;
    private final List pages;
    private final List chapters;
    private final e0.D_2 style;
    private final MutableState firstState;
    private final MutableState secondState;
    private final MutableState thirdState;
    private final MutableState fourthState;

    public ChapterLoadNoFlagTask(String text, int id, MutableState state, g0.T_2 listState, List pages, List chapters, e0.D_2 style, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
        this.text = text;
        this.id = id;
        this.state = state;
        this.listState = listState;
        this.pages = pages;
        this.chapters = chapters;
        this.style = style;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // The trailing 0 is fixed here, so each invocation makes the same call with the same
        // arguments.
        BookScreensKt.changeReadMode(text, id, state, listState, pages, chapters, style, firstState, secondState, thirdState, fourthState, 0);
        return Unit.INSTANCE;
    }
}
