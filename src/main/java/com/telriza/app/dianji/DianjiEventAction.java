/*
 * Runs one of seven click actions, chosen by kind, and each reads its inputs from target and
 * context. Depending on kind, an action starts a helper, navigates, edits a point list or counter,
 * stores a selection or measurement key before navigating, opens a record, or writes a title and
 * body pair into a state holder. Each branch casts both stored objects itself, so target and
 * context must match the branch that kind selects.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.MeasureState;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.shop.ShopMenuContent;
import com.telriza.app.tfdm.DescModel;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class DianjiEventAction implements I4.a_2 {
    public final Object context;
    public final int kind;
    public final Object target;

    /**
     * Arguments arrive as target, kind, context, which is not field order.
     */
    public DianjiEventAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.context = obj2;
    }

    @Override
    public final Object a() {
        Object obj = this.context;
        switch (this.kind) {
            case 0:
                ((DianjiHelper) this.target).getClass();
                DianjiHelper.start((Context) obj);
                return u4.q_2.a;
            case 1:
                PageId pageId = PageId.MY_COUPONS;
                ShopMenuContent.dismissMenuAndNavigate((NavActions) this.target, (u0.n0_2) obj, pageId);
                return u4.q_2.a;
            case 2:
                // drop the last point, or reset the counter once the list is empty
                E0.s_2 pointList = (E0.s_2) this.target;
                if (!pointList.isEmpty()) {
                    if (!pointList.isEmpty()) {
                        pointList.remove(v4.m_2.M(pointList));
                    }
                } else {
                    ((u0.k0_2) obj).k(0);
                }
                return u4.q_2.a;
            case 3:
                ((I4.a_2) this.target).a();
                MeasureState measureState = MeasureState.INSTANCE;
                measureState.getClass();
                MeasureState.setKey("measure_az");
                ((NavActions) obj).getPush().b(PageId.B5_SAVE);
                return u4.q_2.a;
            case 4:
                RecordDto record = (RecordDto) this.target;
                String type = record.getType();
                int defaultFlag = V4ScreensDHubKt.DEFAULT_INT;
                String it = Q4.p_2.k0(type, "@", type);
                V4ScreensDHubKt.openRecord((NavActions) obj, record, it);
                return u4.q_2.a;
            case 5:
                CurrentSelection currentSelection = CurrentSelection.INSTANCE;
                BuildingDto item = (BuildingDto) this.target;
                long buildingId = item.getId();
                currentSelection.getClass();
                // Both the building id and its info are stored on CurrentSelection before the
                // detail page is pushed.
                CurrentSelection.setBuildingId(buildingId);
                CurrentSelection.setBuildingInfo(item.getInfo());
                ((NavActions) obj).getPush().b(PageId.F4_DETAIL);
                return u4.q_2.a;
            default:
                DescModel model = (DescModel) this.target;
                String title = model.getTitle();
                String body = model.getBody();
                // Kind 6, or any unlisted value, lands here and replaces the state value with a
                // new pair built from the model's title and body.
                u4.i_2<String, String> pair = new u4.i_2<>(title, body);
                int defaultInt = LuopanHelper.DEFAULT_INT;
                ((u0.n0_2) obj).setValue(pair);
                return u4.q_2.a;
        }
    }
}
