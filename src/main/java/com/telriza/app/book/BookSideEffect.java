/*
 * Runs one of twelve zero-argument UI actions chosen by actionIndex. The actions set a state from
 * a category, scope, package or heading, open an invoice PDF, start navigation to a location, or
 * write draft, building and point data to shared singletons before pushing a PageId. Each case
 * casts the untyped receiver and argument to its own types, so the constructor arguments must
 * match the index.
 */
package com.telriza.app.book;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.state.BuildingSelection;
import com.telriza.app.dianji.SearchScope;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.shop.MallInvoice;
import com.telriza.app.shop.ShopComposables;
import com.telriza.app.ui.RtkViewModel;
import com.telriza.app.screens.DraftFormState;
import com.telriza.app.screens.HomeScreenUi;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PackageVm;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.PointRegistry;
import com.telriza.app.screens.ProjectMapUtil;
import com.telriza.app.screens.V4ScreensDHubKt;

import java.util.Arrays;

public final class BookSideEffect implements I4.a_2 {
    public final Object argument;
    public final int actionIndex;
    public final Object receiver;

    /**
     * The first argument lands in receiver and the third in argument. In a() the local obj is
     * argument and obj2 is receiver, so for index 0 the call is (category, 0, state).
     */
    public BookSideEffect(Object obj, int i, Object obj2) {
        this.actionIndex = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object a() {
        Object objFailure;
        int i = this.actionIndex;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                ((u0.n0_2) obj).setValue(((BookCategory) obj2).getId());
                break;
            case 1:
                u0.n0_2 mutableState = (u0.n0_2) obj;
                SearchScope searchScope = (SearchScope) obj2;
                // The scope is written both to the local state and to ReaderState, so both hold
                // the same value after the call.
                mutableState.setValue(searchScope);
                com.telriza.app.dianji.ReaderState.INSTANCE.getClass();
                com.telriza.app.dianji.ReaderState.setSearchScope(searchScope);
                break;
            case 2:
                ((I4.l_2) obj2).b((com.telriza.app.onboarding.OnboardingStep) obj);
                break;
            case 3:
                Context context = (Context) obj2;
                MallInvoice mallInvoice = (MallInvoice) obj;
                // Any Throwable from parsing or starting the activity is passed to u4.l_2.a
                // instead of propagating. When u4.k_2.a returns non-null for that result, a toast
                // suggests opening the link in a browser.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mallInvoice.getPdfUrl())));
                    objFailure = u4.q_2.a;
                } catch (Throwable th) {
                    objFailure = u4.l_2.a(th);
                }
                if (u4.k_2.a(objFailure) != null) {
                    ShopComposables.showToast(context, "打开失败,请用浏览器访问");
                    break;
                }
                break;
            // The gate block is cleared before MEMBER_CENTER is pushed, and here receiver is the
            // RtkViewModel and argument the NavActions.
            case 4:
                ((RtkViewModel) obj2).clearGateBlock();
                ((NavActions) obj).getPush().b(PageId.MEMBER_CENTER);
                break;
            // The receiver callback runs first, then the draft kind and type are set to the 坐向 and
            // 屋向 labels before D_ADDXIANG_PARAM is pushed.
            case 5:
                ((I4.a_2) obj2).a();
                DraftFormState.INSTANCE.getClass();
                DraftFormState.setAddKind("坐向");
                DraftFormState.setAddType("屋向");
                ((NavActions) obj).getPush().b(PageId.D_ADDXIANG_PARAM);
                break;
            case 6:
                BuildingDto buildingDto = (BuildingDto) obj2;
                long buildingId = buildingDto.getId();
                BuildingSelection.INSTANCE.getClass();
                BuildingSelection.setBuildingId(buildingId);
                BuildingSelection.setBuildingName(V4ScreensDHubKt.resolveDisplayName(buildingDto));
                ((NavActions) obj).getPush().b(PageId.LU_SAVE_DOOR);
                break;
            case 7:
                // A null Double counts as 0.0, so null gives "359.9", 90 gives "89.9" and 0.1
                // gives "0.0", each formatted to one decimal place.
                Double d = (Double) obj2;
                // Shift the heading by 0.1 degree and keep it within [0, 360).
                String heading = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf((360 + ((d != null ? d.doubleValue() : 0.0d) - 0.1d)) % 360)}, 1));
                int zero = V4ScreensDHubKt.ZERO;
                ((u0.n0_2) obj).setValue(heading);
                break;
            case 8:
                RecordDto recordDto = (RecordDto) obj2;
                DraftFormState draftFormState = DraftFormState.INSTANCE;
                String recordType = recordDto.getType();
                draftFormState.getClass();
                DraftFormState.setRecordType(recordType);
                DraftFormState.setFromRecord(true);
                ((NavActions) obj).getPush().b(PageId.D_ADDPARAM);
                break;
            // Here argument is the state cleared to null and receiver is the NavActions, the
            // reverse of cases 4, 5, 6 and 8. The axis points are reset before B1_AXIS is pushed.
            case 9:
                int i2 = HomeScreenUi.ZERO;
                ((u0.n0_2) obj).setValue(null);
                PointRegistry.INSTANCE.getClass();
                PointRegistry.resetAxis();
                ((NavActions) obj2).getPush().b(PageId.B1_AXIS);
                break;
            case 10:
                ((u0.n0_2) obj).setValue(((PackageVm) obj2).getSku());
                break;
            // Any index from 11 up, or below 0, lands here. argument must be a u4.i_2 whose a and
            // b fields are Numbers, read as latitude and longitude, and receiver must be a
            // Context. The current selection name and the fixed key "baidu" go to openNavigation.
            default:
                CurrentSelection.INSTANCE.getClass();
                String currentName = CurrentSelection.getCurrentName();
                u4.i_2 location = (u4.i_2) obj;
                double latitude = ((Number) location.a).doubleValue();
                double longitude = ((Number) location.b).doubleValue();
                ProjectMapUtil.openNavigation((Context) obj2, "baidu", currentName, latitude, longitude);
                break;
        }
        return u4.q_2.a;
    }
}
