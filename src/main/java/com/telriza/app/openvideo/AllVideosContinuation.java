/*
 * Holds state for OpenVideoRepository.allVideos: four object slots, a label and the last result; r
 * records the result and re-enters allVideos with itself.
 */
package com.telriza.app.openvideo;

@C4.e_2(c = "com.telriza.app.openvideo.OpenVideoRepository", f = "OpenVideo.kt", l = {151}, m = "allVideos")
public final class AllVideosContinuation extends C4.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final OpenVideoRepository owner;

    public AllVideosContinuation(OpenVideoRepository openVideoRepository,
        C4.c_2 continuation) {
        super(continuation);
        this.owner = openVideoRepository;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Only the sign bit is set, so a label of 1 becomes 1 | 0x80000000 and its low bits stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.allVideos(null, this);
    }
}
