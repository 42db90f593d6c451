/*
 * Holds four immutable study counters (favourites, notes, offline items and history) and gives
 * them value equality, a hash and a readable string built from all four. Each field carries a
 * SerializedName annotation with a snake_case key. The no-argument constructor gives a summary where every
 * count is zero. copyCounts is the only way to get a changed copy: it always keeps the fav and
 * note counts and only swaps the offline and history counts.
 */
package com.telriza.app.dianji;

import com.google.gson.annotations.SerializedName;

public final class DjStudySummary {
    public static final int $stable = 0;

    @SerializedName("fav_count")
    private final int favCount;

    @SerializedName("note_count")
    private final int noteCount;

    @SerializedName("offline_count")
    private final int offlineCount;

    @SerializedName("history_count")
    private final int historyCount;

    public DjStudySummary() {
        // Delegates to the full constructor, so an empty summary is four zeros rather than any
        // other default.
        this(0, 0, 0, 0);
    }

    public DjStudySummary(int favCount, int noteCount, int offlineCount, int historyCount) {
        this.favCount = favCount;
        this.noteCount = noteCount;
        this.offlineCount = offlineCount;
        this.historyCount = historyCount;
    }

    // Copies the summary with new offline/history counts; mask bit 4 or 8 keeps the current value instead.
    public static DjStudySummary copyCounts(DjStudySummary djStudySummary, int offlineCount, int historyCount, int mask) {
        int favCount = djStudySummary.favCount;
        int noteCount = djStudySummary.noteCount;
        // Bits 4 and 8 are tested separately. Example: mask 4 with offlineCount 9 keeps the old
        // offline count, while mask 0 takes 9. Mask 12 keeps both counts and returns a copy equal
        // to the input.
        int newOfflineCount = (mask & 4) != 0 ? djStudySummary.offlineCount : offlineCount;
        int newHistoryCount = (mask & 8) != 0 ? djStudySummary.historyCount : historyCount;
        return new DjStudySummary(favCount, noteCount, newOfflineCount, newHistoryCount);
    }

    public final int getFavCount() {
        return this.favCount;
    }

    public final int getHistoryCount() {
        return this.historyCount;
    }

    public final int getNoteCount() {
        return this.noteCount;
    }

    public final int getOfflineCount() {
        return this.offlineCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjStudySummary)) {
            return false;
        }
        DjStudySummary djStudySummary = (DjStudySummary) obj;
        // Two summaries are equal only when all four counts match. The order of the checks only
        // decides which mismatch returns false first.
        if (this.favCount != djStudySummary.favCount) {
            return false;
        }
        if (this.noteCount != djStudySummary.noteCount) {
            return false;
        }
        if (this.offlineCount != djStudySummary.offlineCount) {
            return false;
        }
        return this.historyCount == djStudySummary.historyCount;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order fav, note, offline, history, multiplying by 31 at each
        // step. The hash depends only on the four ints, so equal summaries give equal hashes.
        return Integer.hashCode(this.historyCount) + ((Integer.hashCode(this.favCount) * 31 + Integer.hashCode(this.noteCount)) * 31 + Integer.hashCode(this.offlineCount)) * 31;
    }

    @Override
    public final String toString() {
        int favCount = this.favCount;
        int noteCount = this.noteCount;
        int offlineCount = this.offlineCount;
        int historyCount = this.historyCount;
        // One chain takes the first two counts and three label pieces and returns the builder that
        // the offline and history parts are appended to.
        StringBuilder sb = new StringBuilder("DjStudySummary(favCount=").append(favCount).append(", noteCount=").append(noteCount).append(", offlineCount=");
        sb.append(offlineCount);
        sb.append(", historyCount=");
        sb.append(historyCount);
        sb.append(")");
        return sb.toString();
    }
}
