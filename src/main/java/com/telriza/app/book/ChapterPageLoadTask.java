/*
 * A no-argument toggle for reading aloud: when speakingState holds false it finds the position
 * with BookScreensKt.resolvePageIndex, picks a start entry in pages, collects the String halves of
 * the pairs v4.r_2.b0 yields for pages and start, and passes them to speaker.speak; when true it
 * calls speaker.stop. The ChapterLaunchFunction given to speak gets start as its offset, so a
 * number it receives is shifted by start.
 */
package com.telriza.app.book;

import I4.Function0;
import S4.CoroutineScope;
import com.telriza.app.qingnang.TtsSpeaker;
import u0.MutableState;
import u4.Pair;
import u4.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class ChapterPageLoadTask implements Function0 {
    private final TtsSpeaker speaker;
    private final List pages;
    private final MutableState speakingState;
    private final g0.T_2 listState;
    private final List chapters;
    private final e0.D_2 style;
    private final MutableState firstState;
    private final MutableState secondState;
    private final CoroutineScope scope;

    public ChapterPageLoadTask(TtsSpeaker speaker, List pages, MutableState speakingState, g0.T_2 listState, List chapters, e0.D_2 style, MutableState firstState, MutableState secondState, CoroutineScope scope) {
        this.speaker = speaker;
        this.pages = pages;
        this.speakingState = speakingState;
        this.listState = listState;
        this.chapters = chapters;
        this.style = style;
        this.firstState = firstState;
        this.secondState = secondState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // The cast unboxes, so speakingState must hold a non-null Boolean.
        boolean speaking = (Boolean) speakingState.getValue();
        TtsSpeaker speaker = this.speaker;
        if (!speaking) {
            List pages = this.pages;
            int pageIndex = BookScreensKt.resolvePageIndex(listState, chapters, pages, style, firstState, secondState);
            // Find the last page starting at or before the current position
            ListIterator iterator = pages.listIterator(pages.size());
            int found;
            while (true) {
                if (!iterator.hasPrevious()) {
                    found = -1;
                    break;
                }
                // Each pair's first is compared with pageIndex; after previous(), nextIndex() is
                // the index of the pair just read. Example: firsts [0, 3, 8] with pageIndex 5 skip
                // 8, match 3, and give found 1.
                if (((Number) ((Pair) iterator.previous()).first).intValue() <= pageIndex) {
                    found = iterator.nextIndex();
                    break;
                }
            }
            // No match, as with an empty list, falls back to 0.
            int start = found < 0 ? 0 : found;
            Iterable rest = v4.r_2.b0(pages, start);
            ArrayList<String> texts = new ArrayList<>(v4.n_2.S(rest));
            for (Pair pair : (Iterable<Pair>) rest) {
                texts.add((String) pair.second);
            }
            speaker.speak(texts, new ChapterLaunchFunction(start, scope, chapters, listState, style, pages, firstState, secondState));
        } else {
            speaker.stop();
        }
        return Unit.INSTANCE;
    }
}
