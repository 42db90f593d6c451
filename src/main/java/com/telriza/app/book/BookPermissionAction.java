/*
 * Chooses one of seven zero-argument callbacks by kind. Kind 0 stores a chapter id in BookState
 * and pushes the reader page, and several kinds pass one value to a callback. The last builds a
 * title and body pair from a DescModel and puts it in state. Kind 3 hides a prompt and then
 * requests the Bluetooth permissions that the running Android version needs.
 */
package com.telriza.app.book;

import android.os.Build;
import androidx.compose.runtime.MutableState;
import com.telriza.app.dianji.BookBrief;
import com.telriza.app.dianji.DjNote;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.tfdm.DescModel;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookPermissionAction implements Function0 {
    public final int kind;
    public final Object $action;
    public final Object $value;

    public BookPermissionAction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.$action = obj;
        this.$value = obj2;
    }

    @Override
    public final Object invoke() {
        String[] strArr;
        switch (this.kind) {
            case 0:
                BookState.INSTANCE.getClass();
                BookState.setChapterId(((BookChapterBrief) this.$action).getId());
                ((NavActions) this.$value).getPush().navigate(PageId.BOOK_READ);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.$action).invoke((BookBrief) this.$value);
                return Unit.INSTANCE;
            case 2:
                // The note id is an Integer that can be null, so the callback has to accept null.
                Integer noteId = ((DjNote) this.$value).getId();
                ((Function1) this.$action).invoke(noteId);
                return Unit.INSTANCE;
            case 3:
                ((MutableState) this.$value).setValue(Boolean.FALSE);
                // From API level 31, Bluetooth scan and connect are runtime permissions. Earlier
                // versions request fine location instead, which Bluetooth scanning needed there.
                if (Build.VERSION.SDK_INT >= 31) {
                    strArr = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
                } else {
                    strArr = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                }
                ((d.i_2) this.$action).E(strArr);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.$action).invoke((ProjectDto) this.$value);
                return Unit.INSTANCE;
            case 5:
                String text = ((t4.a0_2) this.$value).e();
                ((Function1) this.$action).invoke(text);
                return Unit.INSTANCE;
            default:
                DescModel descModel = (DescModel) this.$action;
                // The pair holds the title first and the body second, the order the state's reader
                // must expect.
                Pair pair = new Pair<>(descModel.getGaodiTitle(), descModel.getGaodiBody());
                int stateFlags = LuopanHelper.stateFlags;
                ((MutableState) this.$value).setValue(pair);
                return Unit.INSTANCE;
        }
    }
}
