/*
 * Runs one action selected by kind, and the four Object fields hold different things for each
 * kind. The general constructor takes its arguments in a different order than the fields. The two
 * typed constructors fix kind 2, which launches RestorePurchaseJob, and kind 3, which runs the
 * default branch. c() always returns w4.q_2.a.
 */
package com.telriza.app.camera;

import android.content.Context;

import com.telriza.app.luopanapi.HomeAdDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.shop.ShopBannerClickCoroutine;
import com.telriza.app.shop.ShopState;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.RestorePurchaseJob;
import com.telriza.app.ui2.RtkSessionState;
import com.telriza.app.ui2.V4ScreensSurveyKt;

public final class ActionRunner implements K4.a_2 {
    public final Object target;
    public final Object tracker;
    public final Object context;
    public final int kind;
    public final Object stateLiveData;

    /**
     * Kind 0 expects a Boolean state in stateLiveData, a Float state in target, a state holding
     * C.k_2 or null in tracker, and a flag state in context. Kind 1 expects a scope, a HomeAdDto,
     * NavigationActions and a LuopanRepository.
     */
    public ActionRunner(Object stateLiveData, Object target, Object tracker, Object context, int kind) {
        this.target = target;
        this.tracker = tracker;
        this.context = context;
        this.stateLiveData = stateLiveData;
        this.kind = kind;
    }

    public ActionRunner(U4.E_2 scope, LuopanRepository repo, t0.p0_2 resultLabelState, Context context) {
        this.target = scope;
        this.tracker = repo;
        this.stateLiveData = resultLabelState;
        this.context = context;
        this.kind = 2;
    }

    public ActionRunner(D0.u_2 pointList, t0.m0_2 selectedTag, t0.m0_2 editingTag, t0.p0_2 labelInput) {
        this.target = pointList;
        this.tracker = selectedTag;
        this.context = editingTag;
        this.stateLiveData = labelInput;
        this.kind = 3;
    }

    @Override
        public final Object c() {
            switch (this.kind) {
                case 0:
                    int i = CameraCompassScreenKt.STATE_KEY;
                    t0.p0_2 newValue = (t0.p0_2) this.stateLiveData;
                    newValue.setValue(!((Boolean) newValue.getValue()).booleanValue());
                    // Only turning the Boolean off resets the Float state to 1.0. It also passes
                    // the same 1.0 to d when both a C.k_2 and its a() value exist.
                    if (!((Boolean) newValue.getValue()).booleanValue()) {
                        ((t0.p0_2) this.target).setValue(Float.valueOf(1.0f));
                        C.k_2 cam = (C.k_2) ((t0.p0_2) this.tracker).getValue();
                        if (cam != null) {
                            C.l_2 cameraInfo = (C.l_2) cam.a();
                            if (cameraInfo != null) {
                                cameraInfo.d(1.0f);
                            }
                        }
                    }
                    // The flag in context is cleared on both paths.
                    CameraCompassScreenKt.setFlag((t0.p0_2) this.context, false);
                    return w4.q_2.a;
                case 1: {
                    LuopanRepository api = (LuopanRepository) this.context;
                    // The coroutine is launched before the URL is inspected, so it starts on every
                    // banner click, whichever page follows.
                    U4.f_2.b((U4.E_2) this.stateLiveData, null, null, new ShopBannerClickCoroutine(api, null), 3);
                    String actionUrl = ((HomeAdDto) this.target).getUrl();
                    if (S4.l_2.M(actionUrl, "luopan://mall/product/", false)) {
                        // A product link navigates only when the parsed number is non-null and
                        // positive. Otherwise no page is pushed and ShopState is left untouched,
                        // unlike an unmatched URL, which falls back to GOODS_LIST.
                        Number productId = S4.k_2.D(S4.p_2.o0(actionUrl, '/', actionUrl));
                        if (productId != null && productId.intValue() > 0) {
                            ShopState shopState = ShopState.INSTANCE;
                            ShopState.setProductId(productId.intValue());
                            // Clearing the brief means no brief from an earlier product stays
                            // stored beside the new id.
                            ShopState.setProductBrief(null);
                            ((NavigationActions) this.tracker).getPush().b(AppPage.SHOP_PRODUCT);
                        }
                    } else if (S4.l_2.M(actionUrl, "luopan://coupon", false)) {
                        ((NavigationActions) this.tracker).getPush().b(AppPage.MY_COUPONS);
                    } else if (S4.l_2.M(actionUrl, "luopan://member", false)) {
                        ((NavigationActions) this.tracker).getPush().b(AppPage.MEMBER_CENTER);
                    } else {
                        ((NavigationActions) this.tracker).getPush().b(AppPage.GOODS_LIST);
                    }
                    return w4.q_2.a;
                }
                case 2: {
                    t0.p0_2 resultLabelState = (t0.p0_2) this.stateLiveData;
                    Context context = (Context) this.context;
                    LuopanRepository repo = (LuopanRepository) this.tracker;
                    // The job receives the context, repo and resultLabelState, and c() returns
                    // without waiting for it.
                    U4.f_2.b((U4.E_2) this.target, null, null, new RestorePurchaseJob(null, context, repo, resultLabelState), 3);
                    return w4.q_2.a;
                }
                default:
                    D0.u_2 pointList = (D0.u_2) this.target;
                    // The default branch clears the points, sets both tags to -1, empties the
                    // height input and sets the Boolean state to false.
                    pointList.clear();
                    int i2 = V4ScreensSurveyKt.GUIDANCE_TAG_ID;
                    ((t0.m0_2) this.tracker).k(-1);
                    ((t0.m0_2) this.context).k(-1);
                    RtkSessionState rtkSessionState = RtkSessionState.INSTANCE;
                    RtkSessionState.setHeightInput("");
                    ((t0.p0_2) this.stateLiveData).setValue(Boolean.FALSE);
                    return w4.q_2.a;
            }
    }
}
