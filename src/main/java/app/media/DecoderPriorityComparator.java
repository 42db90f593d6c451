/*
 * Sorts codec entries by a prioritizer's score, highest first.
 */
package app.media;

import java.util.Comparator;

public final class DecoderPriorityComparator implements Comparator {
    public final CodecUtil.CodecPrioritizer delegate;

    public DecoderPriorityComparator(CodecUtil.CodecPrioritizer codecPrioritizer) {
        this.delegate = codecPrioritizer;
    }

    /** Orders by descending score. */
    @Override
    public final int compare(Object obj, Object obj2) {
        // Scores 1 and 0 give 0 - 1 = -1, placing the higher one first.
        return this.delegate.score(obj2) - this.delegate.score(obj);
    }
}
