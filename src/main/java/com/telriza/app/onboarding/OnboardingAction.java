/*
 * Runs one click action chosen by the branch number fixed at construction: cases 0 to 10 each cast
 * host and payload to their own types, and any other number falls to the default toggle. Most
 * branches write shared singleton state, such as the shop prefill, draft form, current selection
 * or app state, and only then push a page through NavActions. A branch given a host or payload of
 * the wrong type fails with a ClassCastException only when a() runs.
 */
package com.telriza.app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.FeedbackDto;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.liqi.LiqiScene;
import com.telriza.app.openvideo.VideoPlayerLauncher;
import com.telriza.app.shop.MallInvoiceOrder;
import com.telriza.app.shop.MallOrderDetail;
import com.telriza.app.shop.MallOrderItem;
import com.telriza.app.shop.ShopSessionState;
import com.telriza.app.ui.LaunchButtonState;
import com.telriza.app.update.AppVersionDto;
import com.telriza.app.screens.AppState;
import com.telriza.app.screens.AppState2;
import com.telriza.app.screens.DraftFormState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.NavGraph;
import com.telriza.app.screens.PackageVm;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.V4ScreensDHubKt;

import u0.k0_2;
import u0.n0_2;

/* Shared click handler; the branch selects which action runs. */
public final class OnboardingAction implements I4.a_2 {
    public final int branch;
    public final Object host;
    public final Object payload;

    /**
     * Takes payload before host, the reverse of the other constructor, and does not keep the
     * boolean.
     */
    public OnboardingAction(int branch, Object payload, Object host, boolean unused) {
        this.branch = branch;
        this.payload = payload;
        this.host = host;
    }

    public OnboardingAction(Object host, int branch, Object payload) {
        this.branch = branch;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        // Every branch returns the same u4.q_2.a value, so the return value does not tell branches
        // apart.
        switch (this.branch) {
            case 0:
                ((n0_2) this.payload).setValue(Boolean.FALSE);
                // The payload flag is cleared before switching to the tab given by
                // NavGraph.getMineTabIndex().
                NavActions navActions = (NavActions) this.host;
                navActions.getGoTab().b(NavGraph.getMineTabIndex());
                return u4.q_2.a;
            case 1:
                VideoPlayerLauncher.setFullscreen((Activity) this.host, (n0_2) this.payload, false);
                return u4.q_2.a;
            case 2:
                ShopSessionState shopSessionState = ShopSessionState.INSTANCE;
                MallOrderDetail mallOrderDetail = (MallOrderDetail) this.payload;
                int orderId = mallOrderDetail.getOrderId();
                String no = mallOrderDetail.getNo();
                MallOrderItem mallOrderItem = v4.r_2.g0(mallOrderDetail.getItems());
                String title;
                // A null item and a null title both fall back to an empty title, so the invoice
                // record is still built.
                if (mallOrderItem == null || (title = mallOrderItem.getTitle()) == null) {
                    title = "";
                }
                MallInvoiceOrder mallInvoiceOrder = new MallInvoiceOrder(orderId, mallOrderDetail.getOrderTime(), no, title, mallOrderDetail.getPayPrice());
                shopSessionState.getClass();
                // The prefill is stored before the push below, so it is already set when the
                // invoice page is pushed.
                ShopSessionState.setInvoicePrefill(mallInvoiceOrder);
                ((NavActions) this.host).getPush().b(PageId.SHOP_INVOICE);
                return u4.q_2.a;
            case 3:
                ((n0_2) this.payload).setValue(Boolean.FALSE);
                ((d.i_2) this.host).E("android.permission.CAMERA");
                return u4.q_2.a;
            case 4:
                Context context = (Context) this.host;
                AppVersionDto appVersionDto = (AppVersionDto) this.payload;
                try {
                    Uri uri = Uri.parse(appVersionDto.getUrl());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when starting an
                    // activity from a Context that may not be an Activity. Any Throwable from
                    // parsing or starting, such as no app being able to open the link, is caught
                    // and passed on instead of escaping the click.
                    context.startActivity(new Intent("android.intent.action.VIEW", uri).addFlags(268435456));
                } catch (Throwable error) {
                    u4.l_2.a(error);
                }
                return u4.q_2.a;
            case 5:
                ((I4.a_2) this.payload).a();
                DraftFormState draftFormState = DraftFormState.INSTANCE;
                draftFormState.getClass();
                DraftFormState.setZhushiRoomId(0L);
                ((NavActions) this.host).getPush().b(PageId.D_ZHUSHI_NM);
                return u4.q_2.a;
            case 6:
                V4ScreensDHubKt.setBooleanState((n0_2) this.payload, false);
                ((LaunchButtonState) this.host).launch();
                return u4.q_2.a;
            case 7:
                CurrentSelection currentSelection = CurrentSelection.INSTANCE;
                ProjectDto projectDto = (ProjectDto) this.payload;
                currentSelection.getClass();
                CurrentSelection.selectProject(projectDto);
                // Both selection fields are set before the push, so the detail page is pushed with
                // the add-building flag already true.
                CurrentSelection.setOpenAddBuilding(true);
                ((NavActions) this.host).getPush().b(PageId.F4_DETAIL);
                return u4.q_2.a;
            case 8:
                AppState appState = AppState.INSTANCE;
                FeedbackDto feedbackDto = (FeedbackDto) this.payload;
                long id = feedbackDto.getId();
                appState.getClass();
                AppState.setId(id);
                AppState.setStatus(feedbackDto.getStatus());
                ((NavActions) this.host).getPush().b(PageId.FEEDBACK_DETAIL);
                return u4.q_2.a;
            case 9:
                AppState2 appState2 = AppState2.INSTANCE;
                LiqiScene liqiScene = LiqiScene.INDOOR;
                appState2.getClass();
                AppState2.setScene(liqiScene);
                // The payload string becomes the indoor room, and the previous form and result are
                // set to null.
                AppState2.setIndoorRoom((String) this.payload);
                AppState2.setIndoorForm(null);
                AppState2.setIndoorResult(null);
                ((NavActions) this.host).getPush().b(PageId.LIQI_QUERY_INPUT);
                return u4.q_2.a;
            case 10:
                String sku = ((PackageVm) this.host).getSku();
                ((n0_2) this.payload).setValue(sku);
                return u4.q_2.a;
            default:
                // Toggle between 3 and -1 only while a project is selected.
                if (((ProjectDto) ((n0_2) this.payload).getValue()) != null) {
                    k0_2 mutableIntState = (k0_2) this.host;
                    // For example, a value of 3 becomes -1, and -1 or any other value becomes 3.
                    mutableIntState.k(mutableIntState.c() == 3 ? -1 : 3);
                }
                return u4.q_2.a;
        }
    }
}
