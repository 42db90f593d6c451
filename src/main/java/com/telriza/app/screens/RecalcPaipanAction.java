/*
 * Toggles read-aloud. When busyState is true it stops the speaker. Otherwise it finds a start
 * position, collects the non-blank entry texts from there to the end, and hands them to
 * TtsSpeaker.speak with an IndexedLookupAction built from the same reader context. entries holds
 * Pair(key, text) and offsets holds Pair(sentence start, entry key). Mode 1 takes the start from
 * the sentence at the reader's current index; other modes take it from the first visible item.
 */
package com.telriza.app.screens;

import app.function.Nullary;
import com.telriza.app.qingnang.TtsSpeaker;
import scroll.ReaderStyle;
import pager.ReaderState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import ranges.DjSentence;
import ranges.IntRange;
import ranges.MathUtils;
import ranges.RangeIteratorState;
import text.StringUtils;
import coroutines.CoroutineScope;
import runtime.MutableState;
import core.Pair;
import core.Unit;
import v4.CollectionCopier;
import v4.CollectionUtilsKt;
import v4.IntCursor;

public final class RecalcPaipanAction implements Nullary {
   public final TtsSpeaker speaker;
   public final int mode;
   public final ReaderState readerState;
   public final List entries;
   public final ReaderStyle readerStyle;
   public final MutableState busyState;
   public final MutableState selectedIdsState;
   public final List offsets;
   public final CoroutineScope scope;

   public RecalcPaipanAction(TtsSpeaker speaker, int mode, ReaderState readerState, List entries, ReaderStyle readerStyle, MutableState busyState, MutableState selectedIdsState, List offsets, CoroutineScope scope) {
      this.speaker = speaker;
      this.mode = mode;
      this.readerState = readerState;
      this.entries = entries;
      this.readerStyle = readerStyle;
      this.busyState = busyState;
      this.selectedIdsState = selectedIdsState;
      this.offsets = offsets;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // The value must be a non-null Boolean; true means speech is running, so this click stops it
      // instead of starting.
      boolean busy = (Boolean)this.busyState.getValue();
      TtsSpeaker speaker = this.speaker;
      if (!busy) {
         ReaderState readerState = this.readerState;
         List entries = this.entries;
         ReaderStyle readerStyle = this.readerStyle;
         MutableState selectedIdsState = this.selectedIdsState;
         int mode = this.mode;
         List offsets = this.offsets;
         int startEntry;
         if (mode == 1) {
            List selectedIds = (List)selectedIdsState.getValue();
            // The lookup can return null; with no current sentence the start falls back to entry
            // 0.
            IntRange sentence = (DjSentence)CollectionUtilsKt.find(readerState.getCurrentIndex(), selectedIds);
            if (sentence != null) {
               // last offset that starts at or before the current sentence
               ListIterator offsetIterator = offsets.listIterator(offsets.size());
               Object candidate;
               do {
                  if (!offsetIterator.hasPrevious()) {
                     candidate = null;
                     break;
                  }
                  candidate = offsetIterator.previous();
               } while (((Number)((Pair)candidate).first).intValue() > sentence.first);

               Pair offset = (Pair)candidate;
               Integer entryIndex;
               if (offset != null) {
                  entryIndex = (Integer)offset.second;
               } else {
                  entryIndex = null;
               }

               if (entryIndex != null) {
                  startEntry = entryIndex;
               } else {
                  startEntry = 0;
               }
            } else {
               startEntry = 0;
            }
         } else {
            // Outside mode 1, the key of the pair found at the first visible index becomes the
            // start key.
            Pair visible = (Pair)CollectionUtilsKt.find(readerStyle.getFirstVisibleIndex(), entries);
            if (visible != null) {
               startEntry = ((Number)visible.first).intValue();
            } else {
               startEntry = 0;
            }
         }

         // last entry whose key is not after the start position
         ListIterator entryIterator = entries.listIterator(entries.size());
         int firstIndex;
         while (true) {
            if (!entryIterator.hasPrevious()) {
               firstIndex = -1;
               break;
            }

            // After previous(), nextIndex() is the index of the element just returned. Example:
            // keys [0,2,5,9] with startEntry 6 stop at key 5, so firstIndex is 2. If no key is at
            // or before the start, firstIndex stays -1 and reading begins at 0.
            if (((Number)((Pair)entryIterator.previous()).first).intValue() <= startEntry) {
               firstIndex = entryIterator.nextIndex();
               break;
            }
         }

         IntRange indices = MathUtils.range(firstIndex >= 0 ? firstIndex : 0, entries.size());
         ArrayList spoken = new ArrayList<>();
         Iterator indexIterator = indices.iterator();
         while (((RangeIteratorState)indexIterator).hasNext) {
            int index = ((IntCursor)indexIterator).nextInt();
            // '#' characters become spaces and the result is trimmed, so "#  Title" reads as
            // "Title". A line that is blank after this, such as "##", yields no pair and is
            // skipped.
            String line = StringUtils.trim(StringUtils.replace((String)((Pair)entries.get(index)).second, '#', ' ')).toString();
            Pair pair;
            if (StringUtils.isBlank(line)) {
               pair = null;
            } else {
               Integer boxedIndex = index;
               // The original entry index is kept beside the text; the pair list goes to
               // IndexedLookupAction, while the speaker receives only the texts.
               pair = new Pair<>(boxedIndex, line);
            }

            if (pair != null) {
               spoken.add(pair);
            }
         }

         // Nothing is spoken, and the speaker is not called, when every line from the start onward
         // is blank.
         if (!spoken.isEmpty()) {
            // The texts follow the same order as spoken, so position i in the spoken list matches
            // spoken.get(i).
            ArrayList texts = new ArrayList<>(CollectionCopier.sizeOrDefault(spoken));
            for (Pair pair : (ArrayList<Pair>)spoken) {
               texts.add((String)pair.second);
            }

            speaker.speak(texts, new IndexedLookupAction(spoken, mode, offsets, this.scope, readerState, selectedIdsState, readerStyle));
         }
      } else {
         speaker.stop();
      }

      return Unit.INSTANCE;
   }
}
