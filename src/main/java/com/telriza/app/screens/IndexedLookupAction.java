/*
 * Callback taking an index that looks up an entry and scrolls a reader to it. The index selects a
 * Pair from entries, whose first value is a position. In mode 1 that position selects a Pair from
 * values whose first value is the page to scroll the pager to; in any other mode the position
 * itself scrolls the list style. Each scroll runs as a new coroutine in scope, so invoke returns
 * before the scrolling finishes.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import lists.ReaderStyle;
import pager.ReaderState;

public final class IndexedLookupAction implements Function1 {
   public final ArrayList entries;
   public final int mode;
   public final List values;
   public final CoroutineScope scope;
   public final ReaderState readerState;
   public final MutableState pageState;
   public final ReaderStyle readerStyle;

   public IndexedLookupAction(ArrayList entries, int mode, List values, CoroutineScope scope, ReaderState readerState, MutableState pageState, ReaderStyle readerStyle) {
      this.entries = entries;
      this.mode = mode;
      this.values = values;
      this.scope = scope;
      this.readerState = readerState;
      this.pageState = pageState;
      this.readerStyle = readerStyle;
   }

   @Override
   public final Object invoke(Object indexArg) {
      // getOrNull gives null for a negative or too-large index, and the call then does nothing.
      Pair entry = (Pair) CollectionsKt.getOrNull(this.entries, (Integer) indexArg);
      Unit result;
      if (entry != null) {
         int position = ((Number) entry.getFirst()).intValue();
         int mode = this.mode;
         CoroutineScope scope = this.scope;
         if (mode == 1) {
            Pair pageEntry = (Pair) CollectionsKt.getOrNull(this.values, position);
            // A position past the end of values falls back to page 0. Example: entries[2] = (5, x)
            // and values has 3 items, so position 5 misses and the pager goes to page 0.
            int page = pageEntry != null ? ((Number) pageEntry.getFirst()).intValue() : 0;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReadScreenPageScrollCoroutine(this.readerState, this.pageState, page, null));
         } else {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReadScreenListScrollCoroutine(this.readerStyle, position, null));
         }
         result = Unit.INSTANCE;
      } else {
         result = Unit.INSTANCE;
      }
      return result;
   }
}
