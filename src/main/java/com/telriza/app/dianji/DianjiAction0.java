/*
 * Zero-argument callback whose behaviour is chosen by kind from thirteen branches (kinds 0 to 11
 * plus a default). Each branch casts the captured first and second objects to the types it
 * expects, then writes Compose state, calls a stored function or pushes a page through NavActions.
 * The casts are unchecked, so whoever builds an instance must pair each kind with objects of
 * matching types, or invoke throws ClassCastException. Every branch except kind 7 returns
 * Unit.INSTANCE.
 */
package com.telriza.app.dianji;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.auth.AuthState;
import app.settings.RulerMode;
import com.telriza.app.help.HelpTabState;
import com.telriza.app.liqi.LiqiScene;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.NamedItem;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.luopanapi.RecordPhotoDto;
import com.telriza.app.screens.HomeScreenUi;
import com.telriza.app.screens.LuBanRuleStore;
import com.telriza.app.screens.MeasureSession3DLabState3;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.NavCallback;
import com.telriza.app.screens.PageIndices;
import com.telriza.app.screens.ProjectMapUtil;
import com.telriza.app.screens.ReportPdfUtils;
import com.telriza.app.screens.SelectedNumbersViz;
import com.telriza.app.screens.V4ScreensDHubKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DianjiAction0 implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 11, negatives included, runs the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter order is first, kind, second, which is not the field order; swapping first and
     * second at a call site breaks the casts in invoke.
     */
    public DianjiAction0(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // The state is set to false before the callback runs, so a callback that reads
                    // the state already sees false.
                    Boolean valueOf = Boolean.FALSE;
                    ((MutableState) second).setValue(valueOf);
                    ((Function0) first).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The tab is passed on boxed, so a null tab reaches the function unchanged.
                    Integer tab = ((HelpTabState) second).getTab();
                    ((Function1) first).invoke(tab);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Integer value = ((MutableIntState) second).getValue();
                    ((Function1) first).invoke(value);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // The new NavCallback wraps the NavActions held in second and is built with 1
                    // as its first argument; the rule store receives it through request.
                    NavCallback callback = new NavCallback(1, (NavActions) second);
                    ((LuBanRuleStore) first).request(callback);
                    return Unit.INSTANCE;
                }
            case 4:
                ((MutableState) second).setValue((RecordPhotoDto) first);
                return Unit.INSTANCE;
            case 5:
                {
                    String name = ((NamedItem) first).getName();
                    ((MutableState) second).setValue(name);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int flag = V4ScreensDHubKt.initFlag;
                    ((MutableState) second).setValue((CurrentSelection) first);
                    return Unit.INSTANCE;
                }
            case 7:
                // The only branch whose result is not Unit: the caller gets back whatever
                // isPastHero returns for the two captured objects.
                return HomeScreenUi.isPastHero((Y.v0_2) first, (A1.d_2) second);
            case 8:
                {
                    int flag = HomeScreenUi.initFlag;
                    ((MutableState) second).setValue(null);
                    ReportPdfUtils.INSTANCE.getClass();
                    ReportPdfUtils.clearAzPoints();
                    MeasureSession3DLabState3.INSTANCE.getClass();
                    MeasureSession3DLabState3.reset();
                    ((NavActions) first).getPush().invoke(PageIndices.B4_AZIMUTH);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    SelectedNumbersViz selectedNumbersViz = SelectedNumbersViz.INSTANCE;
                    LiqiScene scene = ((CoordinateFormatId) first).getKind();
                    selectedNumbersViz.getClass();
                    // The form is set to null right after the scene, so LIQI_QUERY_INPUT opens
                    // with the new scene and no form left over from an earlier query.
                    SelectedNumbersViz.setScene(scene);
                    SelectedNumbersViz.setForm(null);
                    ((NavActions) second).getPush().invoke(PageIndices.LIQI_QUERY_INPUT);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ((Function1) first).invoke((RulerMode) second);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ProjectDto.INSTANCE.getClass();
                    String currentName = ProjectDto.getCurrentName();
                    Pair pair = (Pair) second;
                    // Both pair components are unboxed through Number, so Integer or Double
                    // coordinates both work; a null component throws NullPointerException.
                    double firstCoord = ((Number) pair.getFirst()).doubleValue();
                    double secondCoord = ((Number) pair.getSecond()).doubleValue();
                    // Matches DianjiSelectAction kind 9 and DianjiShareAction kind 4 except for
                    // the string literal passed as the second argument.
                    ProjectMapUtil.openInMap((Context) first, "ovital", currentName, firstCoord, secondCoord);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Default branch: the AuthState from second is passed together with false as
                    // the second argument.
                    Boolean valueOf = Boolean.FALSE;
                    ((Function2) first).invoke((AuthState) second, valueOf);
                    return Unit.INSTANCE;
                }
        }
    }
}
