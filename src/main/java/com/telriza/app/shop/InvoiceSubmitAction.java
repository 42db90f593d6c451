package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import com.telriza.app.luopanapi.AddBuildingState;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.tfdm.TfdmStorage;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.OpenTfdmMainAction;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class InvoiceSubmitAction implements Function0 {
    public final int $kind;
    public final Object $source;
    public final Object $emailState;
    public final Object $context;
    public final MutableState $nameState;
    public final Object $typeState;
    public final Object $taxState;

    /**
     * Field names do not match their contents here: $typeState holds the coroutine scope,
     * $taxState the navigation actions, $emailState the repository and $nameState the dialog
     * visibility flag.
     */
    public InvoiceSubmitAction(BuildingDto buildingDto, CoroutineScope coroutineScope, NavigationActions navigationActions, MutableState mutableState, LuopanRepository luopanRepository, Context context) {
        this.$kind = 2;
        this.$source = buildingDto;
        this.$typeState = coroutineScope;
        this.$taxState = navigationActions;
        this.$nameState = mutableState;
        this.$emailState = luopanRepository;
        this.$context = context;
    }

    /**
     * The caller chooses $kind. $source is the confirm callback for kind 0 and the repository for
     * kind 1.
     */
    public InvoiceSubmitAction(Object obj, Object obj2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.$kind = i;
        this.$context = obj;
        this.$source = obj2;
        this.$nameState = mutableState;
        this.$typeState = mutableState2;
        this.$taxState = mutableState3;
        this.$emailState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // Only the name is checked for emptiness, and it is trimmed first, so a name made
                // only of spaces counts as missing.
                String strTrim = StringsKt.trim((String) this.$nameState.getValue()).toString();
                int length = strTrim.length();
                MutableState mutableState = (MutableState) this.$typeState;
                Context context = (Context) this.$context;
                // Type 2 is treated as a company invoice, so the empty-name toast asks for the
                // full company name instead of a personal name.
                if (length == 0) {
                    ShopHomeScreenKt.showToast(context, ((Number) mutableState.getValue()).intValue() == 2 ? "请填写公司全称" : "请填写姓名");
                } else if (((Number) mutableState.getValue()).intValue() != 2 || !StringsKt.isBlank((String) ((MutableState) this.$taxState).getValue())) {
                    // Every text value is trimmed before it leaves the form; the email is not
                    // validated here.
                    InvoiceInfo invoiceInfo = new InvoiceInfo(strTrim, ((Number) mutableState.getValue()).intValue(), StringsKt.trim((String) ((MutableState) this.$taxState).getValue()).toString(), StringsKt.trim((String) ((MutableState) this.$emailState).getValue()).toString());
                    ((Function1) this.$source).invoke(invoiceInfo);
                } else {
                    // The toast says that an enterprise invoice must include a tax number.
                    ShopHomeScreenKt.showToast(context, "企业发票须填税号");
                }
                break;
            case 1:
                // Kind 1 only casts and forwards, so the order of the four states must match the
                // parameters of ShopDataLoader.load.
                Z4.c_2 themeState = (Z4.c_2) this.$context;
                MutableState mutableState2 = this.$nameState;
                MutableState mutableState3 = (MutableState) this.$typeState;
                MutableState mutableState4 = (MutableState) this.$taxState;
                MutableState mutableState5 = (MutableState) this.$emailState;
                ShopDataLoader.load(themeState, (LuopanRepository) this.$source, mutableState2, mutableState3, mutableState4, mutableState5);
                break;
            default:
                MutableState mutableState6 = this.$nameState;
                // Hides the dialog before any storage write or navigation happens.
                mutableState6.setValue(Boolean.FALSE);
                BuildingDto buildingDto = (BuildingDto) this.$source;
                // A null building stores id 0, while the project id still comes from
                // AddBuildingState.
                TfdmStorage.setBuildingId(buildingDto != null ? buildingDto.getId() : 0L);
                TfdmStorage.setProjectId(AddBuildingState.getCurrentId());
                // Falls back to the current name from AddBuildingState both when the building is
                // null and when resolveDisplayName returns null.
                String displayName = buildingDto != null ? V4ScreensDHubKt.resolveDisplayName(buildingDto) : null;
                if (displayName == null) {
                    displayName = AddBuildingState.getCurrentName();
                }
                TfdmStorage.setName(displayName);
                TfdmStorage.setNote(null);
                String tfdmAt = buildingDto != null ? buildingDto.getTfdmAt() : null;
                NavigationActions navigationActions = (NavigationActions) this.$taxState;
                // A non-null tfdmAt routes through OpenTfdmMainAction with the repository and
                // context; otherwise navigation goes straight to the TFDM_MAIN tab.
                if (tfdmAt != null) {
                    U4.f_2.b((CoroutineScope) this.$typeState, null, null, new OpenTfdmMainAction((LuopanRepository) this.$emailState, buildingDto, (Context) this.$context, navigationActions, null), 3);
                } else {
                    navigationActions.getGoTab().invoke(AppPage.TFDM_MAIN);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
