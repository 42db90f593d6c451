/*
 * Holds only a label and the last result for OpenVideoRepository.videos; r stores the result, sets
 * the label's sign bit and re-enters videos with zeros and itself.
 */
package com.telriza.app.openvideo;

@C4.e_2(c = "com.telriza.app.openvideo.OpenVideoRepository", f = "OpenVideo.kt", l = {132}, m = "videos")
public final class VideosContinuation extends C4.c_2 {
    int label;
    Object result;
    final OpenVideoRepository owner;

    public VideosContinuation(OpenVideoRepository openVideoRepository,
        C4.c_2 continuation) {
        super(continuation);
        this.owner = openVideoRepository;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.videos(0, 0, 0, this);
    }
}
