/*
 * Runs one of eleven click actions each time c() is called, chosen by the caseIndex fixed at
 * construction, and every branch returns w4.q_2.a. The two Object fields are cast differently in
 * each case, so the pair given to the constructor must match the types that case expects, or c()
 * throws ClassCastException. Several branches first store a selection in a shared singleton
 * (BookSession, BuildingContext, LuopanScopeHolder) and only then push a page on the
 * NavController, so the value is already set when the page is pushed.
 */
package com.telriza.app.book;

import android.content.Context;

import com.telriza.app.dianji.DianjiSpeech;
import com.telriza.app.dianji.Piece;
import com.telriza.app.dist.DistScreensKt;
import com.telriza.app.dist.DistSummary;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanCompassState;
import com.telriza.app.luopanapi.LuopanScopeHolder;
import com.telriza.app.luopanapi.RikeDto;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.BuildingContext;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.V4ScreensDHubKt;

/**
 * Click handler whose action is picked by {@code caseIndex}.
 */
public final class BookActionTask implements K4.a_2 {
    /**
     * Cast per case to a NavController, Piece, Context, DistSummary, t0.p0_2 or BuildingDto,
     * depending on caseIndex.
     */
    public final Object session;
    public final int caseIndex;
    /**
     * Cast per case to a BookChapterBrief, K4.l_2, DianjiSpeech, Context, K4.a_2,
     * LuopanCompassState, String, t0.p0_2, D0.u_2 or RikeDto.
     */
    public final Object state;

    /**
     * Fixes caseIndex at 8, the branch that clears state, clears BuildingContext and opens
     * AppPage.C1_STAKE.
     */
    public BookActionTask(NavController session, t0.p0_2 state) {
        this.caseIndex = 8;
        this.session = session;
        this.state = state;
    }

    public BookActionTask(Object state, int caseIndex, Object session) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.session = session;
    }

    @Override
    public final Object c() {
        Object session = this.session;
        Object state = this.state;
        switch (this.caseIndex) {
            case 0:
                // The chapter id goes into BookSession before AppPage.BOOK_READ is pushed, so it
                // is set by the time the page is pushed.
                BookSession.INSTANCE.setChapterId(((BookChapterBrief) state).getId());
                ((NavController) session).getPush().b(AppPage.BOOK_READ);
                return w4.q_2.a;
            // Hands the Piece held in session to the K4.l_2 held in state.
            case 1:
                ((K4.l_2) state).b((Piece) session);
                return w4.q_2.a;
            case 2:
                ((DianjiSpeech) state).getClass();
                DianjiSpeech.onPrimaryAction((Context) session);
                return w4.q_2.a;
            case 3: {
                // In this case session is the DistSummary and state is the Context, the reverse of
                // case 2, where session is the Context.
                String code = ((DistSummary) session).getInviteCode();
                DistScreensKt.copyToClipboard((Context) state, "\u9080\u8bf7\u7801", code,
                        "\u9080\u8bf7\u7801\u5df2\u590d\u5236");
                return w4.q_2.a;
            }
            // The flag is written FALSE before the K4.a_2 in state is invoked, so it is already
            // FALSE while that call runs.
            case 4:
                ((t0.p0_2) session).setValue(Boolean.FALSE);
                ((K4.a_2) state).c();
                return w4.q_2.a;
            case 5:
                ((t0.p0_2) session).setValue((LuopanCompassState) state);
                return w4.q_2.a;
            case 6:
                ((t0.p0_2) session).setValue((String) state);
                return w4.q_2.a;
            case 7: {
                int ignored = V4ScreensDHubKt.zero;
                // Reads the held String, passes it through S4.p_2.s0 and toString(), and gives the
                // result to the K4.l_2 in state; a null held value is passed to s0 as is.
                String text = S4.p_2.s0((String) ((t0.p0_2) session).getValue()).toString();
                ((K4.l_2) state).b(text);
                return w4.q_2.a;
            }
            case 8: {
                // Order matters: state is set to null and BuildingContext cleared before the page
                // push, so both are already reset when AppPage.C1_STAKE is pushed.
                int ignored = HomeScreens.zero;
                ((t0.p0_2) state).setValue(null);
                BuildingContext.INSTANCE.clear();
                ((NavController) session).getPush().b(AppPage.C1_STAKE);
                return w4.q_2.a;
            }
            case 9: {
                // Toggles the building's id in the selection list.
                BuildingDto building = (BuildingDto) session;
                Long id = building.getId();
                D0.u_2 selected = (D0.u_2) state;
                // Membership is tested with the boxed id, and remove and add rebox the same id, so
                // clicks alternate; with selected holding [3], clicking building 3 empties it and
                // clicking building 5 gives [3, 5].
                if (selected.contains(id)) {
                    selected.remove(Long.valueOf(building.getId()));
                } else {
                    selected.add(Long.valueOf(building.getId()));
                }
                return w4.q_2.a;
            }
            default:
                // Any caseIndex outside 0 to 9 lands here: state must be a RikeDto, stored in
                // LuopanScopeHolder before AppPage.RIKE_DETAIL is pushed.
                LuopanScopeHolder.INSTANCE.setDetail((RikeDto) state);
                ((NavController) session).getPush().b(AppPage.RIKE_DETAIL);
                return w4.q_2.a;
        }
    }
}
