/*
 * Two kinds of mark, each carrying the string that PendingStore.markKey puts into its storage key.
 */
package com.telriza.app.dianji;

// Kind of a reader mark, with the key part used when storing it
public enum MarkKind {
  HIGHLIGHT("highlight"), FAV("fav");

  private static final D4.a_2 $ENTRIES;

  private final String wire;

  static {
    MarkKind[] entries = values();
    $ENTRIES = new D4.b_2<>(entries);
  }

  MarkKind(String wire) {
    this.wire = wire;
  }

  public final String getWire() {

    return wire;
  }
}
