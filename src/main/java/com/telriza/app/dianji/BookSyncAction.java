/*
 * Calls DianjiReadScreenKt.ReadContent again with the thirteen values captured at construction
 * plus the composer passed to i. Its two trailing ints are derived from flags and flagsMask on
 * every call, so the instance can be invoked repeatedly with the same result.
 */
package com.telriza.app.dianji;

public final class BookSyncAction
    implements K4.p_2 {

  public final PieceData book;
  public final
  ReadColors bookRepo;
  public final
  int count;
  public final
  boolean enabled;
  public final
  PageMarksData mode;
  public final
  DjSelection dialogState;
  public final
  String title;
  public final
  String subtitle;
  public final
  String summary;
  public final
  P4.d_2 key;
  public final
  K4.l_2 onClick;
  public final
  K4.l_2 onDismiss;
  public final
  K4.p_2 content;
  public final
  int flags;
  public final
  int flagsMask;

  public BookSyncAction(PieceData book,
                 ReadColors bookRepo,
                 int count,
                 boolean enabled,
                 PageMarksData mode,
                 DjSelection dialogState,
                 String title,
                 String subtitle,
                 String summary,
                 P4.d_2 key,
                 K4.l_2 onClick,
                 K4.l_2 onDismiss,
                 K4.p_2 content,
                 int flags,
                 int flagsMask) {
    this.book = book;
    this.bookRepo = bookRepo;
    this.count = count;
    this.enabled = enabled;
    this.mode = mode;
    this.dialogState = dialogState;
    this.title = title;
    this.subtitle = subtitle;
    this.summary = summary;
    this.key = key;
    this.onClick = onClick;
    this.onDismiss = onDismiss;
    this.content = content;
    this.flags = flags;
    this.flagsMask = flagsMask;
  }
  
  @Override
  public final Object i(Object composerArg, Object changedArg) {
    int changed = ((Integer) changedArg).intValue();
    // The first argument must be a t0.k_2 and the second an Integer, or the casts throw.
    t0.k_2 cmp = (t0.k_2) composerArg;
    // Only flags has its low bit set before I4.a_2.x (e.g. 6 becomes 7); flagsMask goes through
    // I4.a_2.x unchanged.
    int changedMask = I4.a_2.x(flags | 1);
    int mask1 = I4.a_2.x(flagsMask);
    DianjiReadScreenKt.ReadContent(book, bookRepo, count, enabled, mode, dialogState, title, subtitle, summary, key, onClick, onDismiss, content, cmp, changedMask, mask1);
    return w4.q_2.a;
  }
}
