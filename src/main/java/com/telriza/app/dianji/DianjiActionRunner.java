/*
 * Runs one of several no-argument UI actions, picked by kind, on two stored objects whose expected
 * types depend on that kind. The actions are: moving the reader to the next piece, reopening a
 * saved reading position, copying an invite link, calling applyFullscreen with false, opening the
 * invoice page, forwarding a picked point's id, opening a map app, or storing a survey or measure
 * into a holder. Each branch casts target and payload only when c() runs, so a kind paired with
 * the wrong objects fails with ClassCastException then, not at construction. Every branch returns
 * w4.q_2.a.
 */
package com.telriza.app.dianji;

import android.app.Activity;
import android.content.Context;

import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.MapUtilsKt;

public final class DianjiActionRunner implements K4.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Takes the holder that kind 0 reads as payload; the other constructor takes payload first and
     * accepts any type.
     */
    public DianjiActionRunner(int kind, Object target, t0.p0_2 mutableState) {
        this.kind = kind;
        this.target = target;
        this.payload = mutableState;
    }

    public DianjiActionRunner(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final Object c() {
        Object target = this.target;
        Object payload = this.payload;
        // Any kind above 7, or below 0, takes the default branch.
        switch (this.kind) {
            case 0:
                // Moves the reader on to the next piece, if there is one
                PieceNav next = ((PieceData) ((t0.p0_2) payload).getValue()).getNext();
                // With no next piece nothing changes; otherwise the same id goes both to target.k
                // and to ReaderState, so the two stay on the same piece.
                if (next != null) {
                    int id = next.getId();
                    ((t0.m0_2) target).k(id);
                    ReaderState.INSTANCE.setPieceId(next.getId());
                }
                return w4.q_2.a;
            case 1:
                Progress progress = (Progress) target;
                int bookId = progress.getBookId();
                String bookTitle = progress.getBookTitle();
                int volumeId = progress.getVolumeId();
                int pieceId = progress.getPieceId();
                // The four position fields are read from the Progress and passed in this order:
                // book id, title, volume id, piece id.
                DianjiStudyScreensKt.openPiece(
                        (com.telriza.app.ui2.NavigationActions) payload, bookId, bookTitle, volumeId, pieceId);
                return w4.q_2.a;
            case 2:
                String link = (String) payload;
                boolean blank = S4.p_2.Y(link);
                Context context = (Context) target;
                // The S4.p_2.Y result on the link decides between showing a wait message and
                // copying the link along with its label and confirmation text.
                if (blank) {
                    com.telriza.app.dist.DistScreensKt.showToast(context, "邀请链接生成中，请稍后");
                } else {
                    com.telriza.app.dist.DistScreensKt.copyText(
                            context, "\u9080\u8bf7\u94fe\u63a5", link, "\u9080\u8bf7\u94fe\u63a5\u5df2\u590d\u5236");
                }
                return w4.q_2.a;
            case 3:
                com.telriza.app.openvideo.OpenVideoScreensKt.applyFullscreen(
                        (Activity) target, (t0.p0_2) payload, false);
                return w4.q_2.a;
            case 4:
                com.telriza.app.ui2.AppPage shopInvoice = com.telriza.app.ui2.AppPage.SHOP_INVOICE;
                com.telriza.app.shop.UserMenuContent.dismissMenuAndNavigate(
                        (com.telriza.app.ui2.NavigationActions) target, (t0.p0_2) payload, shopInvoice);
                return w4.q_2.a;
            case 5:
                // The id is boxed and may be null; it is forwarded unchanged.
                Long tempId = ((com.telriza.app.ui2.PickPoint) target).getTempId();
                ((K4.l_2) payload).b(tempId);
                return w4.q_2.a;
            case 6:
                String currentName = com.telriza.app.luopanapi.AddBuildingState.getCurrentName();
                w4.j_2 pair = (w4.j_2) target;
                // Any Number is accepted and widened with doubleValue, so a pair of Integer 30 and
                // Double 114.3 is passed as 30.0 then 114.3, in pair order.
                double doubleValue = ((Number) pair.a).doubleValue();
                double doubleValue2 = ((Number) pair.b).doubleValue();
                MapUtilsKt.openMapApp(
                        (Context) payload,
                        "amap",
                        currentName,
                        doubleValue,
                        doubleValue2);
                return w4.q_2.a;
            // Writes the target into payload's value; the default branch does the same for a
            // Measure.
            case 7:
                ((t0.p0_2) payload).setValue((com.telriza.app.luopanapi.SurveyDto) target);
                return w4.q_2.a;
            default:
                int spacing = ComposeWidgets.DEFAULT_SPACING;
                ((t0.p0_2) payload).setValue((com.telriza.app.tfdm.Measure) target);
                return w4.q_2.a;
        }
    }
}
