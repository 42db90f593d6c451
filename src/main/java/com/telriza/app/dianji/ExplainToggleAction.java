/*
 * Handles one of two taps, chosen by switchId. Case 0 flips the explanation-open flag and saves it
 * under explain_open; when the flag is now open, it checks the current piece's segments and may
 * set a notice text. Any other switchId clears the open flag and the text and calls setCreatingNew
 * with false. The three t0.p0_2 holders are shared state, read and written through getValue and
 * setValue.
 */
package com.telriza.app.dianji;

import android.content.SharedPreferences;

import com.telriza.app.ui2.ConnectScreenKt;

import java.util.Iterator;
import java.util.List;

// Toggles the explanation panel (case 0) or clears the explanation state (otherwise)
public final class ExplainToggleAction
    implements K4.a_2 {

  public final int                  switchId;
  public final t0.p0_2 explainOpen;
  public final t0.p0_2   bookState;
  public final t0.p0_2         explainText;

  public ExplainToggleAction(
      int switchId,
      t0.p0_2 explainOpen,
      t0.p0_2   bookState,
      t0.p0_2         explainText) {
    this.switchId = switchId;
    this.explainOpen = explainOpen;
    this.bookState = bookState;
    this.explainText = explainText;
  }
  
  @Override
  public final Object c() {
    switch (switchId) {
      case 0: {
        t0.p0_2 state = explainOpen;
        // The flag is flipped first, so the value saved and tested below is the new one.
        state.setValue(!(boolean) (Boolean) state.getValue());
        PreferencesHolder holder = PreferencesHolder.INSTANCE;
        boolean enabled = (Boolean) explainOpen.getValue();
        String key = "explain_open";
        holder.getClass();
        SharedPreferences prefs = PreferencesHolder.getPrefs();
        // Saving is skipped, with no error, when PreferencesHolder has no preferences yet; the
        // flipped flag still applies in memory.
        if (prefs != null) {
          SharedPreferences.Editor editor = prefs.edit();
          if (editor != null) {
            SharedPreferences.Editor toggled = editor.putBoolean(key, enabled);
            if (toggled != null) {
              toggled.apply();
            }
          }
        }
        if ((Boolean) explainOpen.getValue()) {
          PieceData pieceData = (PieceData) bookState.getValue();
          List<DjSeg> segs = pieceData.getSegs();
          Iterator<DjSeg> iterator;
          // The notice is shown only when no segment has an explanation
          boolean allBlank = true;
          // An empty segment list leaves allBlank true. Otherwise the loop stops at the first
          // segment whose getExplain makes S4.p_2.Y return false.
          if (!segs.isEmpty()) {
            iterator = segs.iterator();
            do {
              if (!iterator.hasNext()) {
                break;
              }
              allBlank = S4.p_2.Y(iterator.next().getExplain());
            } while (allBlank);
          }
          // At least one segment ended the loop early, so the notice text is left unchanged.
          if (!allBlank) {
            return w4.q_2.a;
          }
          ReaderState readerState = ReaderState.INSTANCE;
          readerState.getClass();
          Book book = ReaderState.getBookBrief();
          String message = "本篇暂无释文";
          // The default notice is replaced by the alternative one only when a book brief exists
          // and reports zero explain volumes; a null book keeps the default.
          if (book != null) {
            int volumes = book.getExplainVolumeCount();
            if (volumes == 0) {
              message = "本书暂无释文";
            }
          }
          explainText.setValue(message);
        }
        return w4.q_2.a;
      }
      default: {
        t0.p0_2 explain = explainText;
        Object dismissed = null;
        // explainOpen and explainText are both set to null, and setCreatingNew runs between the
        // two writes.
        explainOpen.setValue(dismissed);
        ConnectScreenKt.setCreatingNew(bookState, false);
        explain.setValue(dismissed);
        return w4.q_2.a;
      }
    }
  }
}
