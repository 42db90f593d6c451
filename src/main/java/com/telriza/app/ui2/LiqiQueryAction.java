/*
 * Submits a query form. It reads each field state, builds an OutdoorCase and stores it with
 * LuopanState.setForm, then saves a FormMemory.Snapshot of the raw inputs under the mode name.
 * Finally it clears the previous result and the saved-view flag and pushes the result page.
 * Nothing is validated, so a missing value surfaces as a cast or unboxing failure.
 */
package com.telriza.app.ui2;

import com.telriza.app.liqi.AnalysisScope;
import com.telriza.app.liqi.OutdoorCase;
import com.telriza.app.settings.FormMemory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LiqiQueryAction implements K4.a_2 {
  public final AnalysisScope mode;
  public final NavController context;
  public final t0.p0_2 nameState;
  public final t0.p0_2 startState;
  public final t0.p0_2 endState;
  public final t0.p0_2 noteState;
  public final t0.p0_2 tagsState;
  public final t0.p0_2 remarkState;
  public final t0.p0_2 itemsState;
  public final t0.p0_2 valueState;
  public final t0.p0_2 flagState;
  public final t0.p0_2 enabledState;
  public final t0.p0_2 activeState;

  public LiqiQueryAction(AnalysisScope mode, NavController context, t0.p0_2 nameState,
      t0.p0_2 startState, t0.p0_2 endState, t0.p0_2 noteState,
      t0.p0_2 tagsState, t0.p0_2 remarkState, t0.p0_2 itemsState,
      t0.p0_2 valueState, t0.p0_2 flagState, t0.p0_2 enabledState, t0.p0_2 activeState) {
    this.mode = mode;
    this.context = context;
    this.nameState = nameState;
    this.startState = startState;
    this.endState = endState;
    this.noteState = noteState;
    this.tagsState = tagsState;
    this.remarkState = remarkState;
    this.itemsState = itemsState;
    this.valueState = valueState;
    this.flagState = flagState;
    this.enabledState = enabledState;
    this.activeState = activeState;
  }

  @Override
  public final Object c() {
    String name = (String) nameState.getValue();
    Integer startYear = (Integer) startState.getValue();
    Integer endYear = (Integer) endState.getValue();
    String note = (String) noteState.getValue();
    List<FormMemory.WaterRow> tagEntries = (List<FormMemory.WaterRow>) tagsState.getValue();
    List<String> nonBlankTags = new ArrayList<>();
    // tagsState must hold a list; a null value throws here, before anything is stored.
    Iterator<FormMemory.WaterRow> iterator = tagEntries.iterator();
    while (iterator.hasNext()) {
      FormMemory.WaterRow entry = iterator.next();
      String tag = entry.getChar();
      String resolvedTag = null;
      // A row's tag is kept only when it is non-null and S4.p_2.Y returns false for it; rejected
      // rows are skipped, not replaced.
      if (tag != null && !S4.p_2.Y(tag)) {
        resolvedTag = tag;
      }
      if (resolvedTag != null) {
        nonBlankTags.add(resolvedTag);
      }
    }

    String remark = (String) remarkState.getValue();
    List emptyItems = x4.u_2.a;
    // Ledger rows from itemsState are used only in SHAN mode; other modes pass the shared x4.u_2.a
    // list.
    List useLedgerRows = mode == AnalysisScope.SHAN ? (List) itemsState.getValue() : emptyItems;
    Double aspectSeed = (Double) valueState.getValue();
    OutdoorCase form = new OutdoorCase(name, startYear, endYear, note, nonBlankTags, remark, useLedgerRows, aspectSeed);

    LuopanState.setForm(form);
    String modeKey = mode.name();
    // The snapshot rereads every state instead of reusing the locals, so it keeps the full
    // unfiltered tag rows. Unlike OutdoorCase, it places valueState before noteState. The three
    // Boolean states are unboxed, so a null in any of them throws after setForm has run but before
    // putForm.
    FormMemory.Snapshot snapshot = new FormMemory.Snapshot(
        (String) nameState.getValue(),
        (Integer) startState.getValue(),
        (Integer) endState.getValue(),
        (Double) valueState.getValue(),
        (String) noteState.getValue(),
        (List) tagsState.getValue(),
        (String) remarkState.getValue(),
        ((Boolean) flagState.getValue()).booleanValue(),
        ((Boolean) enabledState.getValue()).booleanValue(),
        mode == AnalysisScope.SHAN ? (List) itemsState.getValue() : emptyItems,
        ((Boolean) activeState.getValue()).booleanValue()
    );
    FormMemory.putForm(modeKey, snapshot);
    // The form is stored and the old result cleared before the push, so both are set when
    // navigation starts.
    LuopanState.setOutdoorResult(null);
    LuopanState.setViewingSaved(false);
    context.getPush().b(AppPage.LIQI_QUERY_RESULT);
    return w4.q_2.a;
  }
}
