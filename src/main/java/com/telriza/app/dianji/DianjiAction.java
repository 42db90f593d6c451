/*
 * Runs one of eight click responses chosen by caseIndex and casts primary and secondary to what
 * that case needs. Several cases first write into shared singletons (ReaderState,
 * AddBuildingState, FormStateHolder) and then push a page, so the page is pushed with its inputs
 * already set. Other cases clear a state, forward to a callback, log out or open a map. The
 * two-argument constructor fixes caseIndex 6. With the general constructor the caller must match
 * the index to the argument types, or the cast fails.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.auth.AuthService;
import com.telriza.app.luopanapi.AddBuildingState;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.Project;
import com.telriza.app.settings.AccountStore;
import com.telriza.app.ui2.ActionInvoker;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.FormStateHolder;
import com.telriza.app.ui2.MapUtilsKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.RulerScreens;

public final class DianjiAction implements K4.a_2 {
    public final int caseIndex;
    public final Object primary;
    public final Object secondary;

    public DianjiAction(Object primary, int caseIndex, Object secondary) {
        this.caseIndex = caseIndex;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DianjiAction(NavigationActions navigationActions, t0.p0_2 dialogState) {
        // Stores the arguments crosswise: the dialog state goes into primary and the navigator
        // into secondary, which is the layout case 6 casts.
        this.caseIndex = 6;
        this.secondary = navigationActions;
        this.primary = dialogState;
    }

    @Override
    public final Object c() {
        int kind = this.caseIndex;
        Object secondValue = this.secondary;
        Object firstValue = this.primary;
        switch (kind) {
            case 0:
                ReaderState readerState = ReaderState.INSTANCE;
                OfflineBookMeta offlineBookMeta = (OfflineBookMeta) firstValue;
                // The brief carries only the id and title, with the remaining fields left null,
                // zero or false. Volume and piece are reset to 0 below, so earlier reading
                // positions do not carry over to this book.
                readerState.setBookId(offlineBookMeta.getBookId());
                readerState.setBookBrief(new Book(offlineBookMeta.getBookId(), offlineBookMeta.getTitle(), null, 0, 0, 0, false, 0, 0, 16380));
                readerState.setVolumeId(0);
                readerState.setPieceId(0);
                ((NavigationActions) secondValue).getPush().b(AppPage.DIANJI_DETAIL);
                return w4.q_2.a;
            case 1:
                ((t0.p0_2) firstValue).setValue(null);
                t0.m0_2 counterState = (t0.m0_2) secondValue;
                // Clears the first state, then raises the counter by one, so the counter changes
                // on every invocation.
                counterState.k(counterState.c() + 1);
                return w4.q_2.a;
            case 2:
                ((K4.q_2) firstValue).h("事主", "该方位的事主年命将被移除。", new ActionInvoker(1, (LuopanRecord) secondValue));
                return w4.q_2.a;
            case 3:
                AddBuildingState addBuildingState = AddBuildingState.INSTANCE;
                // The project is selected and the add-building flag is set before F4_DETAIL is
                // pushed, so both are in place when the push happens.
                addBuildingState.selectProject((Project) firstValue);
                addBuildingState.setOpenAddBuilding(true);
                ((NavigationActions) secondValue).getPush().b(AppPage.F4_DETAIL);
                return w4.q_2.a;
            case 4:
                FormStateHolder formStateHolder = FormStateHolder.INSTANCE;
                // The record's value becomes the label and direct save is turned on before
                // D_ADDPARAM is pushed.
                formStateHolder.setXiangLabel(((LuopanRecord) firstValue).getValue());
                formStateHolder.setFangDirectSave(true);
                ((NavigationActions) secondValue).getPush().b(AppPage.D_ADDPARAM);
                return w4.q_2.a;
            case 5:
                int ignored = RulerScreens.ZERO;
                ((K4.l_2) firstValue).b((String) ((t0.p0_2) secondValue).getValue());
                return w4.q_2.a;
            case 6:
                ((t0.p0_2) firstValue).setValue(Boolean.FALSE);
                // Closes the dialog, calls o4.e_2.a and clears stored account data, and only then
                // triggers the logout navigation. The AuthService instance is created and dropped
                // without being used.
                new AuthService();
                o4.e_2.a();
                AccountStore.INSTANCE.clearAll();
                ((NavigationActions) secondValue).getLogout().c();
                return w4.q_2.a;
            default:
                // Any index above 6 ends up here. It opens a map app for the current building
                // name, using the pair's first component and then its second as the two
                // coordinates.
                AddBuildingState addBuildingState2 = AddBuildingState.INSTANCE;
                String currentName = addBuildingState2.getCurrentName();
                w4.j_2 pair = (w4.j_2) secondValue;
                MapUtilsKt.openMapApp((Context) firstValue, "google", currentName, ((Number) pair.a).doubleValue(), ((Number) pair.b).doubleValue());
                return w4.q_2.a;
        }
    }
}
