/*
 * Packs many small no-argument actions into one Nullary: a kind selector and two captured objects,
 * which each kind casts to the types it needs. Most kinds write a value into a state holder or
 * forward a value to a captured function. Others record a selection in a shared singleton and then
 * push a page through the captured navigator. Nothing is checked at construction, so a kind given
 * objects of other types fails with a ClassCastException only when invoked.
 */
package com.telriza.app.dianji;

import app.function.Nullary;
import app.function.Ternary;
import app.function.Unary;
import state.MutableIntState;
import state.MutableState;
import com.telriza.app.legacy.LegacyCaseDto;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.luopanapi.SurveyDto;
import com.telriza.app.shop.MallOrderDetail;
import com.telriza.app.shop.ShopMiscAction;
import com.telriza.app.shop.ShopSessionState;
import com.telriza.app.tfdm.TfdmMeasure;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.V4ScreensDHubKt;
import permission.PermissionLauncher;
import core.Unit;

public final class DianjiActions implements Nullary {
    public final int kind;
    public final Object second;
    public final Object first;
    public DianjiActions(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Unlike the other constructor, this one puts the state in first and obj in second, so kinds
     * that read a MutableState from first can be built with it.
     */
    public DianjiActions(Object obj, MutableState state, int kind) {
        int i = kind;
        this.kind = i;
        first = state;
        second = obj;
    }

    @Override
    public final Object invoke() {
        // Only kind 11 reads this; it is the value the pager gets unless the pager already holds
        // 2.
        int i = 2;
        int switchResult = kind;
        Object secondValue = second;
        Object firstValue = first;
        switch (switchResult) {
            // Both captured objects must be MutableState; each is reset to null.
            case 0: {
                Object state = firstValue;
                ((MutableState) state).setValue(null);
                state = secondValue;
                ((MutableState) state).setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                MallOrderDetail order = (MallOrderDetail) firstValue;
                NavActions navigator = (NavActions) this.second;
                // The order id is stored in ShopSessionState before the push, so it is already set
                // when the tracking page is requested.
                int orderId = order.getOrderId();
                ShopSessionState.INSTANCE.setOrderId(orderId);
                navigator.getPush().invoke(PageId.SHOP_ORDER_TRACKING);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState textState = (MutableState) firstValue;
                String text = (String) textState.getValue();
                Unary recognizer = (Unary) secondValue;
                recognizer.invoke(text);
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState state3 = (MutableState) firstValue;
                String text2 = (String) secondValue;
                state3.setValue(text2);
                return Unit.INSTANCE;
            }
            // The record is not removed here. It is wrapped in ShopMiscAction with code 2 and
            // handed, together with a fixed title and message, to the captured three-argument
            // function.
            case 4: {
                Ternary confirm = (Ternary) firstValue;
                RecordDto record = (RecordDto) secondValue;
                ShopMiscAction removeAction = new ShopMiscAction(2, record);
                String title = "事主";
                String msg = "该方位的事主年命将被移除。";
                confirm.invoke(title, msg, removeAction);
                return Unit.INSTANCE;
            }
            case 5: {
                ProjectDto project = (ProjectDto) firstValue;
                NavActions route = (NavActions) secondValue;
                // The project becomes the current selection before PROJECT_PAGE is pushed.
                CurrentSelection.INSTANCE.selectProject(project);
                route.getPush().invoke(PageId.PROJECT_PAGE);
                return Unit.INSTANCE;
            }
            // While the state holds false, a call only sets it to true; calls made once it holds
            // true run the captured action instead. A null value fails when unboxed.
            case 6: {
                int flags = V4ScreensDHubKt.DEFAULT_INT;
                MutableState vipGate = (MutableState) firstValue;
                if ((Boolean) vipGate.getValue()) {
                    ((Nullary) secondValue).invoke();
                    return Unit.INSTANCE;
                }
                vipGate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7: {
                DjBook book = (DjBook) firstValue;
                // A null book makes the action do nothing, and no page is pushed.
                if (book == null) {
                    return Unit.INSTANCE;
                }
                // Reader state is filled in, id then book then a CONTENT search scope, before
                // DIANJI_DETAIL is pushed.
                ReaderState.INSTANCE.setBookId(book.getId());
                ReaderState.INSTANCE.setBook(book);
                ReaderState.INSTANCE.setSearchScope(SearchScope.CONTENT);
                ((NavActions) secondValue).getPush().invoke(PageId.DIANJI_DETAIL);
                return Unit.INSTANCE;
            }
            case 8: {
                MutableState pendingDelete = (MutableState) firstValue;
                LegacyCaseDto case2 = (LegacyCaseDto) secondValue;
                pendingDelete.setValue(case2);
                return Unit.INSTANCE;
            }
            case 9: {
                MutableState shown = (MutableState) firstValue;
                // The flag is cleared first, then a single fine-location permission request is
                // launched through the captured launcher.
                PermissionLauncher launcher = (PermissionLauncher) secondValue;
                shown.setValue(Boolean.FALSE);
                String it = "android.permission.ACCESS_FINE_LOCATION";
                launcher.launch(it);
                return Unit.INSTANCE;
            }
            case 10: {
                Unary onSurvey = (Unary) firstValue;
                SurveyDto survey = (SurveyDto) secondValue;
                onSurvey.invoke(survey);
                return Unit.INSTANCE;
            }
            case 11: {
                MutableState shown2 = (MutableState) firstValue;
                // Toggles the pager between -1 and 2 once a value is present.
                if ((String) shown2.getValue() != null) {
                    // Worked values: 2 becomes -1, -1 becomes 2, and any other value, such as 0,
                    // also becomes 2. A null string leaves the pager untouched.
                    MutableIntState pager = (MutableIntState) this.second;
                    if (pager.getIntValue() == 2) {
                        i = -1;
                    }
                    pager.setIntValue(i);
                }
                return Unit.INSTANCE;
            }
            // Any kind above 11, or below 0, stores the captured TfdmMeasure in the state.
            default: {
                MutableState casRef = (MutableState) firstValue;
                int flags = LuopanHelper.DEFAULT_INT;
                TfdmMeasure m = (TfdmMeasure) secondValue;
                casRef.setValue(m);
                return Unit.INSTANCE;
            }
        }
    }
}
