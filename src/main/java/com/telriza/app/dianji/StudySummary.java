/*
 * Value holder for four counts: favorites, notes, offline items and history. Each field is tagged
 * through d4.b_2 with a snake_case key. Equality, hashing and the text form all depend on exactly
 * these four ints, so two summaries with equal counts are interchangeable.
 */
package com.telriza.app.dianji;

public final class StudySummary {
   public static final int $stable = 0;
   @d4.b_2("fav_count")
   private final int favCount;
   @d4.b_2("note_count")
   private final int noteCount;
   @d4.b_2("offline_count")
   private final int offlineCount;
   @d4.b_2("history_count")
   private final int historyCount;

   /**
    * The no-argument constructor gives a summary in which all four counts are zero.
    */
   public StudySummary() {
      this(0, 0, 0, 0);
   }

   public StudySummary(int favCount, int noteCount, int offlineCount, int historyCount) {
      super();
      this.favCount = favCount;
      this.noteCount = noteCount;
      this.offlineCount = offlineCount;
      this.historyCount = historyCount;
   }

   public final int getHistoryCount() {
      return this.historyCount;
   }

   public final int getFavCount() {
      return this.favCount;
   }

   public final int getNoteCount() {
      return this.noteCount;
   }

   public final int getOfflineCount() {
      return this.offlineCount;
   }

   @Override
   public final boolean equals(Object other) {
      // The counts are compared in field order, and the method returns false at the first
      // mismatch. For example, (1,2,3,4) and (1,2,3,5) differ only at historyCount.
      if (this == other) {
         return true;
      }

      if (!(other instanceof StudySummary)) {
         return false;
      }

      StudySummary summary = (StudySummary)other;
      if (this.favCount != summary.favCount) {
         return false;
      }

      if (this.noteCount != summary.noteCount) {
         return false;
      }

      if (this.offlineCount != summary.offlineCount) {
         return false;
      }

      return this.historyCount == summary.historyCount;
   }

   @Override
   public final int hashCode() {
      int favHash = Integer.hashCode(this.favCount);
      // The hash starts from favCount's hash times 31, folds in noteCount and then offlineCount
      // through M2.j_2.a with factor 31, and adds historyCount's hash last. Only the four counts
      // feed into it, which keeps it consistent with equals.
      return Integer.hashCode(this.historyCount) + M2.j_2.a(this.offlineCount, M2.j_2.a(this.noteCount, favHash * 31, 31), 31);
   }

   @Override
   public final String toString() {
      int favCount = this.favCount;
      int noteCount = this.noteCount;
      int offlineCount = this.offlineCount;
      int historyCount = this.historyCount;
      // For (1,2,3,4), the text produced ends with ", offlineCount=3, historyCount=4)" after the
      // prefix built by C3.a_2.i.
      return C3.a_2.i("DjStudySummary(favCount=", favCount, ", noteCount=", noteCount, ", offlineCount=")
            .append(offlineCount).append(", historyCount=").append(historyCount).append(")").toString();
   }
}
