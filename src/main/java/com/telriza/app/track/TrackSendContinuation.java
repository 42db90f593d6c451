/*
 * Holds the resume state for Track.send. r stores the incoming result, sets the top bit of label,
 * and calls Track.send again with a null first argument and this object, whose label, result and
 * L$0 fields it can read.
 */
package com.telriza.app.track;

@C4.e_2(c = "com.telriza.app.track.Track", f = "Track.kt", l = {154}, m = "send")
public final class TrackSendContinuation extends C4.c_2 {
    Object L$0;
    int label;
    Object result;
    final /* synthetic */ Track this$0;

    public TrackSendContinuation(Track track, C4.c_2 continuation) {
        super(continuation);
        this.this$0 = track;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Track.send(this.this$0, null, this);
    }
}
