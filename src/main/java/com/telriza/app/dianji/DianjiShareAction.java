/*
 * Zero-argument callback whose behaviour is chosen by kind from seven branches (kinds 0 to 5 plus
 * a default). It forwards an entry or id to a stored function, writes a value into Compose state,
 * opens a map at a coordinate pair, or shares an invoice as plain text through the system chooser.
 * first and second are cast without checks, so each kind needs matching objects. Every branch
 * returns Unit.INSTANCE.
 */
package com.telriza.app.dianji;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.shop.Invoice;
import com.telriza.app.screens.DateSelection;
import com.telriza.app.screens.ProjectMapUtil;
import com.telriza.app.screens.V4ScreensDHubKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;

public final class DianjiShareAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DianjiShareAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    ((Function1) first).invoke((ReadingEntry) second);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function1) first).invoke((PieceEntry) second);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Context context = (Context) second;
                    // The plain-text share is built from a fixed prefix, the title, the amount and
                    // the URL, in that order.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    Invoice invoice = (Invoice) first;
                    String title = invoice.getTitle();
                    String amount = invoice.getAmount();
                    String url = invoice.getUrl();
                    intent.putExtra("android.intent.extra.TEXT",
                            O0.t_2.f("\u3010\u793a\u4f8b\u5546\u57ce\u3011\u7535\u5b50\u53d1\u7968(", title, " \u00a5", amount,
                            "):").append(url).toString());
                    // Any Throwable from startActivity is caught and wrapped; the wrapped failure
                    // is dropped, so a failed share shows nothing and the branch still returns
                    // Unit.
                    try {
                        context.startActivity(Intent.createChooser(intent, "\u8f6c\u53d1\u53d1\u7968"));
                        Unit result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Double d = (Double) first;
                    // A null angle counts as 0.0. The value is raised by 0.1 and wrapped at 360,
                    // for example 45.0 gives "45.1" and 400.0 gives "40.1". String.format uses the
                    // default locale, so the decimal separator can differ by device.
                    String s = String.format("%.1f",
                            Arrays.copyOf(new Object[]{Double.valueOf(((d != null ? d.doubleValue() : 0.0) + 0.1) % 360)},
                            1));
                    int flag = V4ScreensDHubKt.initFlag;
                    ((MutableState) second).setValue(s);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ProjectDto.INSTANCE.getClass();
                    String currentName = ProjectDto.getCurrentName();
                    Pair pair = (Pair) second;
                    double firstCoord = ((Number) pair.getFirst()).doubleValue();
                    double secondCoord = ((Number) pair.getSecond()).doubleValue();
                    // Same as DianjiSelectAction kind 9 except for the map string literal.
                    ProjectMapUtil.openInMap((Context) first, "google", currentName, firstCoord, secondCoord);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // The id is boxed, so a null id is passed to the function as is.
                    Long id = ((CurrentSelection) second).getId();
                    ((Function1) first).invoke(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Default branch: the timestamp from the DateSelection in first is stored
                    // boxed in the state, null included.
                    Long timestamp = ((DateSelection) first).getTimestamp();
                    ((MutableState) second).setValue(timestamp);
                    return Unit.INSTANCE;
                }
        }
    }
}
