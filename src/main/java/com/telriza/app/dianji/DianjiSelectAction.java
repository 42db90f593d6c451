/*
 * Zero-argument callback whose behaviour is chosen by kind from eleven branches (kinds 0 to 9 plus
 * a default). Branches cast first and second to their expected types, then call stored functions,
 * update Compose state or shared singletons, push pages, open a map or save a ruler scale. A
 * second constructor fixes kind to 4. Casts are unchecked, so each kind needs matching objects.
 * Every branch returns Unit.INSTANCE.
 */
package com.telriza.app.dianji;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.data.AppPrefs;
import app.settings.RulerSettings;
import com.telriza.app.help.HelpItemDto;
import com.telriza.app.help.HelpViewerState;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.rtk.ntrip.NtripMount;
import com.telriza.app.screens.LuBanRuler;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageIndices;
import com.telriza.app.screens.ProjectMapUtil;
import com.telriza.app.screens.V4ScreensDHubKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DianjiSelectAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DianjiSelectAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 4 and takes the state before the function, the reverse of the general
     * constructor's first/second order.
     */
    public DianjiSelectAction(MutableState second, Function1 first) {
        this.kind = 4;
        this.second = second;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    ((Function1) first).invoke((ReadingEntry) second);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((DianjiLauncher) first).getClass();
                    // The Context to open with comes from second.
                    DianjiLauncher.open((Context) second);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // A null PieceData in the state throws; a null link leaves both the int state
                    // and ReaderState untouched.
                    PieceLink link = ((PieceData) ((MutableState) first).getValue()).getLink();
                    if (link != null) {
                        int id = link.getId();
                        ((MutableIntState) second).setIntValue(id);
                        ReaderState readerState = ReaderState.INSTANCE;
                        int pieceId = link.getId();
                        readerState.getClass();
                        ReaderState.setPieceId(pieceId);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ((Function1) first).invoke((NtripMount) second);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int flag = V4ScreensDHubKt.initFlag;
                    // The function runs only while a selection is held; with a null value the
                    // click does nothing.
                    CurrentSelection value = (CurrentSelection) ((MutableState) second).getValue();
                    if (value != null) {
                        ((Function1) first).invoke(value);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    RecordDto record = (RecordDto) first;
                    String label = record.getLabel();
                    int flag = V4ScreensDHubKt.initFlag;
                    // The record label is given as both the first and the third argument, with "@"
                    // between them, and the result goes to openRecordDetail alongside the full
                    // record.
                    String prefix = Q4.p_2.k0(label, "@", label);
                    V4ScreensDHubKt.openRecordDetail((NavActions) second, record, prefix);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    HelpViewerState helpViewerState = HelpViewerState.INSTANCE;
                    long id = ((HelpItemDto) first).getId();
                    helpViewerState.getClass();
                    // The article id is stored before HELP_ARTICLE is pushed, so the page reads
                    // the new id when it opens.
                    HelpViewerState.setArticleId(id);
                    ((NavActions) second).getPush().invoke(PageIndices.HELP_ARTICLE);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    S4.k0_2 value = (S4.k0_2) ((MutableState) first).getValue();
                    if (value != null) {
                        // h is called only when the state holds a value; a null value skips
                        // straight to the resize.
                        value.h(null);
                    }
                    MutableState sizeState = (MutableState) second;
                    // setAtLeast receives 12 and the current size minus 1, for example 15 gives
                    // 14. The scale saved below is then re-read from the state, so whatever
                    // setAtLeast stored is what gets persisted.
                    LuBanRuler.setAtLeast(12.0F, sizeState, ((Number) sizeState.getValue()).floatValue() - 1.0F);
                    RulerSettings rulerSettings = RulerSettings.INSTANCE;
                    float floatValue = ((Number) sizeState.getValue()).floatValue();
                    rulerSettings.getClass();
                    RulerSettings.saveScale(floatValue);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    AppPrefs.INSTANCE.getClass();
                    String s = (String) first;
                    // The preference is written before the state, and both receive the same
                    // string.
                    AppPrefs.setCurrent(s);
                    ((MutableState) second).setValue(s);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ProjectDto.INSTANCE.getClass();
                    String currentName = ProjectDto.getCurrentName();
                    Pair pair = (Pair) second;
                    double firstCoord = ((Number) pair.getFirst()).doubleValue();
                    double secondCoord = ((Number) pair.getSecond()).doubleValue();
                    // Same as DianjiAction0 kind 11 except for the string literal passed to
                    // openInMap.
                    ProjectMapUtil.openInMap((Context) first, "apple", currentName, firstCoord, secondCoord);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Function1) first).invoke((RecordDto) second);
                    return Unit.INSTANCE;
                }
        }
    }
}
