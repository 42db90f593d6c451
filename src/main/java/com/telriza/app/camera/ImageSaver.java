/*
 * Runs one of three actions chosen by kind, and its Object fields change meaning with kind. Kind 0
 * writes JPEG bytes into the MediaStore image collection, shows a toast with the outcome and then
 * clears resultState. Kind 1 stores a pending survey request and pushes the survey import page.
 * Kind 2, fixed by the SurveyDto constructor, puts the DTO and its name into two states.
 */
package com.telriza.app.camera;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.telriza.app.luopanapi.SurveyDto;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.AzimuthScreenPanels;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.PendingRequestStore;

import java.io.OutputStream;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageSaver implements Function0 {
    public final Object context;
    public final Object data;
    public final MutableState resultState;
    public final int kind;

    public ImageSaver(int kind, Object context, Object data, MutableState resultState) {
        this.kind = kind;
        this.context = context;
        this.data = data;
        this.resultState = resultState;
    }

    /**
     * The schema state becomes resultState and the name state becomes data, in a different order
     * than the general constructor uses.
     */
    public ImageSaver(SurveyDto info, MutableState loadedSchemaState, MutableState loadedNameState) {
        this.context = info;
        this.resultState = loadedSchemaState;
        this.data = loadedNameState;
        this.kind = 2;
    }

    @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0: {
                    Context context = (Context) this.context;
                    byte[] bytes = (byte[]) this.data;
                    boolean saved = false;
                    Uri uri = null;
                    try {
                        // The name embeds the current time in milliseconds, so two saves in the
                        // same millisecond share a display name.
                        String filename = "luopan_" + System.currentTimeMillis() + ".jpg";
                        ContentValues values = new ContentValues();
                        // These keys are the MediaStore columns for display name and MIME type.
                        values.put("_display_name", filename);
                        values.put("mime_type", "image/jpeg");
                        // The relative path column exists only from API 29, so older releases
                        // insert without it.
                        if (android.os.Build.VERSION.SDK_INT >= 29) {
                            values.put("relative_path", "Pictures/中观罗盘");
                        }
                        uri = context.getContentResolver().insert(
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                        );
                        // A null Uri or a null stream means nothing was written and saved stays
                        // false. saved becomes true only after both write and close finish without
                        // throwing.
                        if (uri != null) {
                            OutputStream os = context.getContentResolver().openOutputStream(uri);
                            if (os != null) {
                                try {
                                    os.write(bytes);
                                } finally {
                                    os.close();
                                }
                                saved = true;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    if (!saved && uri != null) {
                        try {
                            context.getContentResolver().delete(uri, null, null);
                        } catch (Throwable ignored) {
                        }
                    }

                    // Any failure, including one thrown by close, is swallowed and shows up only
                    // as the failure toast. resultState is cleared after either outcome.
                    String msg = saved ? "已保存到相册" : "保存失败";
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    resultState.setValue(null);
                    return Unit.INSTANCE;
                }
                case 1:
                    String azimuthKey = (String) this.resultState.getValue();
                    // Here context is a String, and the label appends a fixed suffix to
                    // AzimuthScreenPanels.labelOf of it. The request is stored before
                    // SURVEY_IMPORT is pushed.
                    PendingRequestStore.startSingle("b1", azimuthKey, (String) this.context, AzimuthScreenPanels.labelOf((String) this.context) + "点");
                    NavigationActions navigationActions = (NavigationActions) this.data;
                    AppPage appPage = AppPage.SURVEY_IMPORT;
                    navigationActions.getPush().b(appPage);
                    return Unit.INSTANCE;
                default:
                    SurveyDto dto = (SurveyDto) this.context;
                    // Both states come from the same DTO, the DTO first and its name second.
                    this.resultState.setValue(dto);
                    String name = dto.getName();
                    ((MutableState) this.data).setValue(name);
                    return Unit.INSTANCE;
            }
    }
}
