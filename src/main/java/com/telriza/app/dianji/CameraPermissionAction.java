/*
 * Serves two taps through one class. The constructor used decides mode, and mode decides how the
 * untyped fields are cast in c. Mode 0 copies a search hit's ids and keyword into ReaderState and
 * pushes the reader page. Mode 1 checks the camera permission and either calls B1.b_2.u or raises
 * a prompt flag.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;

// Opens a search hit in the reader (mode 0) or starts the camera after a permission check (mode 1)
public final class CameraPermissionAction implements K4.a_2 {

  public final int mode;
  /**
   * Holds a Context in mode 1 and a DjSearchGroup in mode 0; target and other also change type
   * with mode.
   */
  public final Object context;
  public final Object target;
  public final t0.p0_2 state;
  public final Object other;

  public CameraPermissionAction(Context context,
                         d.j_2 requester,
                         t0.p0_2 state,
                         t0.p0_2 permissionPrompt) {
    this.mode = 1;
    this.context = context;
    this.target = requester;
    this.state = state;
    this.other = permissionPrompt;
  }

  public CameraPermissionAction(
      DjSearchGroup group,
      DjSearchItem selected,
      NavigationActions navigation,
      t0.p0_2 state) {
      this.mode = 0;
      this.context = group;
      this.target = selected;
      this.other = navigation;
      this.state = state;
    }

  
  @Override
  public final Object c() {
    switch (mode) {
      case 0:
        ReaderState readerState = ReaderState.INSTANCE;
        DjSearchGroup group = (DjSearchGroup) context;
        int bookId = group.getBookId();
        readerState.getClass();
        // All ReaderState values are written before the page is pushed, in this order: book,
        // volume, piece, segment and keyword.
        ReaderState.setBookId(bookId);

        DjSearchItem item = (DjSearchItem) target;
        int volumeId = item.getVolumeId();
        ReaderState.setVolumeId(volumeId);
        int pieceId = item.getPieceId();
        ReaderState.setPieceId(pieceId);
        int segId = item.getSegId();
        ReaderState.setLandSegId(segId);
        String raw = (String) state.getValue();
        String trimmed = S4.p_2.s0(raw).toString();
        ReaderState.setLandKeyword(trimmed);
        ((NavigationActions) other).getPush().b(AppPage.DIANJI_READ);
        return w4.q_2.a;
      default:
        Context ctx = (Context) context;
        int status = H1.a_2.a(ctx, "android.permission.CAMERA");
        // Only status 0 takes the requester path; any other status sets the prompt holder to TRUE.
        if (status == 0) {
          B1.b_2.u(
              (d.j_2) target,
              state
          );
        } else {
          ((t0.p0_2) other).setValue(Boolean.TRUE);
        }
        return w4.q_2.a;
    }
  }
}
