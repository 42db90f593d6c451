/*
 * Two kinds of mark, each carrying the string that PendingStore.markKey puts into its storage key.
 */
package com.telriza.app.dianji;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

// Kind of a reader mark, with the key part used when storing it
public enum MarkKind {
  HIGHLIGHT("highlight"), FAV("fav");

  private static final EnumEntries $ENTRIES;

  private final String wire;

  static {
    MarkKind[] entries = values();
    $ENTRIES = EnumEntriesKt.enumEntries(entries);
  }

  MarkKind(String wire) {
    this.wire = wire;
  }

  public final String getWire() {

    return wire;
  }
}
