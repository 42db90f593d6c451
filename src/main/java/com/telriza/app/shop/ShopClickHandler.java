/*
 * Runs one of thirteen click reactions, chosen by kind, on a target and a payload whose types
 * depend on kind. Most branches do one of three things: write the target into a state held in the
 * payload, pass a value to a K4.l_2 through b, or set static fields on a shared holder and then
 * push a page through NavigationActions. No branch checks the types, so a kind paired with the
 * wrong objects fails with a ClassCastException when c() runs.
 */
package com.telriza.app.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telriza.app.dianji.Book;
import com.telriza.app.dianji.DjEventHandler;
import com.telriza.app.dianji.ReaderState;
import com.telriza.app.dianji.SearchScope;
import com.telriza.app.liqi.LiqiRecord;
import com.telriza.app.luopanapi.AppRecommendItemDto;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.tfdm.TfdmItem;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.PendingDialogState;
import com.telriza.app.ui2.ZhushiPerson;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.Objects;

public final class ShopClickHandler implements K4.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is target first, then kind, then payload. Swapping obj and obj2 makes c()
     * cast each one to the other's expected type.
     */
    public ShopClickHandler(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object c() {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ShopState shopState = ShopState.INSTANCE;
                int orderId = ((MallOrderDetail) obj2).getOrderId();
                // ShopState.setOrderId is called statically, so INSTANCE is only null-checked. The
                // order id is stored before the tracking page is pushed.
                Objects.requireNonNull(shopState);
                ShopState.setOrderId(orderId);
                ((NavigationActions) obj).getPush().b(AppPage.SHOP_ORDER_TRACKING);
                return w4.q_2.a;
            case 1:
                DjEventHandler handler = new DjEventHandler((NavigationActions) obj, 2);
                ((PendingDialogState) obj2).start(handler);
                return w4.q_2.a;
            case 2:
                t0.p0_2 mutableState = (t0.p0_2) obj;
                // When S4.p_2.Y holds for the state's string, nothing is sent. Otherwise the
                // result of S4.p_2.s0 on that string is passed to the K4.l_2.
                if (!S4.p_2.Y((String) mutableState.getValue())) {
                    String obj3 = S4.p_2.s0((String) mutableState.getValue()).toString();
                    ((K4.l_2) obj2).b(obj3);
                }
                return w4.q_2.a;
            case 3:
                int i = V4ScreensDHubKt.INIT_FLAG;
                ((t0.p0_2) obj).setValue((String) obj2);
                return w4.q_2.a;
            case 4:
                int i2 = V4ScreensDHubKt.INIT_FLAG;
                ((t0.p0_2) obj).setValue((LuopanRecord) obj2);
                return w4.q_2.a;
            case 5:
                ((K4.l_2) obj2).b((ZhushiPerson) obj);
                return w4.q_2.a;
            case 6:
                Context context = (Context) obj2;
                AppRecommendItemDto appRecommendItemDto = (AppRecommendItemDto) obj;
                // Any Throwable from parsing the URL or starting the VIEW activity, such as no app
                // being able to handle it, is caught and given to w4.m_2.a instead of being
                // thrown.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(appRecommendItemDto.getUrl())));
                    w4.q_2 unit = w4.q_2.a;
                } catch (Throwable th) {
                    w4.m_2.a(th);
                }
                return w4.q_2.a;
            case 7:
                Book book = (Book) obj2;
                // A null book does nothing. Otherwise ReaderState gets the book id, the book
                // itself and the CONTENT search scope before the detail page is pushed.
                if (book != null) {
                    ReaderState readerState = ReaderState.INSTANCE;
                    int id = book.getId();
                    Objects.requireNonNull(readerState);
                    ReaderState.setBookId(id);
                    ReaderState.setBookBrief(book);
                    ReaderState.setSearchScope(SearchScope.CONTENT);
                    ((NavigationActions) obj).getPush().b(AppPage.DIANJI_DETAIL);
                }
                return w4.q_2.a;
            case 8:
                ((t0.p0_2) obj).setValue((LiqiRecord) obj2);
                return w4.q_2.a;
            case 9:
                ((K4.l_2) obj2).b((m4.e_2) obj);
                return w4.q_2.a;
            case 10:
                ((t0.p0_2) obj).setValue(Boolean.FALSE);
                ((d.j_2) obj2).E("android.permission.ACCESS_FINE_LOCATION");
                return w4.q_2.a;
            case 11:
                ((K4.l_2) obj2).b((LuopanRecord) obj);
                return w4.q_2.a;
            // Every kind above 11 falls here. The item's title and content are wrapped, in that
            // order, in a w4.j_2 that is stored in the state.
            default:
                TfdmItem item = (TfdmItem) obj2;
                String f = item.getTitle();
                w4.j_2 pair = new w4.j_2<>(f, item.getContent());
                int i3 = ComposeWidgets.DEFAULT_GAP;
                ((t0.p0_2) obj).setValue(pair);
                return w4.q_2.a;
        }
    }
}
