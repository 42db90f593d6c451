/*
 * Holds a comment count, a good-comment count and an average star value, with SerializedName
 * mapping the JSON keys good_count and avg_star to the last two. It provides value equality, a
 * matching hash code and a readable string.
 */
package com.telriza.app.shop;

import com.google.gson.annotations.SerializedName;

public final class GoodCommentsSummary {
    public static final int $stable = 0;
    private final int count;
    @SerializedName("good_count")
    private final int goodCount;
    @SerializedName("avg_star")
    private final float avgStar;

    public GoodCommentsSummary() {
        this(0);
    }

    /**
     * The flags argument is not read, so both constructors leave every field at zero.
     */
    public GoodCommentsSummary(int flags) {
        this.count = 0;
        this.goodCount = 0;
        this.avgStar = 0.0f;
    }

    public final float getAvgStar() {
        return this.avgStar;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoodCommentsSummary)) {
            return false;
        }
        GoodCommentsSummary other = (GoodCommentsSummary) o;
        if (this.count != other.count) {
            return false;
        }
        if (this.goodCount != other.goodCount) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.avgStar, other.avgStar) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes (count * 31 + goodCount) * 31 + hash of avgStar; for count 2, goodCount 1 and
        // avgStar 0.0f this gives (62 + 1) * 31 + 0 = 1953.
        int hash = Integer.hashCode(this.count) * 31;
        int combined = (hash + Integer.hashCode(this.goodCount)) * 31;
        return Float.hashCode(this.avgStar) + combined;
    }

    @Override
    public final String toString() {
        int count = this.count;
        int goodCount = this.goodCount;
        float avgStar = this.avgStar;
        return "GoodCommentsSummary(count=" + count + ", goodCount=" + goodCount + ", avgStar=" + avgStar + ")";
    }
}
