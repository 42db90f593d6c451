/*
 * Receives text-to-speech progress callbacks, pulls a tagged number out of each utterance id, and
 * posts the matching work onto DianjiSpeech's handler instead of acting on the thread that
 * delivered the callback. Numbers tagged 't' drive the start and done notices, and numbers tagged
 * 'd' drive segment advancement. An error from either kind of id is reported with a message chosen
 * by its error code.
 */
package com.telriza.app.dianji;

import android.speech.tts.UtteranceProgressListener;

public final class DianjiSpeechListener extends UtteranceProgressListener {

    @Override
    public final void onError(String str, int errorCode) {
        reportError(errorCode, str);
    }

    @Override
    @w4.a_2
    public final void onError(String str) {
        // The one-argument form carries no code, so -1 is passed, which always selects the second
        // message.
        reportError(-1, str);
    }

    public static void reportError(int errorCode, final String str) {
        final String reason;
        // Utterance ids carry a 't' or 'd' tagged number
        Integer tId = B1.b_2.g(str, 't');
        // The 't' number wins when both tags are present. If neither parses, pieceId is null and
        // is still posted.
        final Integer pieceId = tId == null ? B1.b_2.g(str, 'd') : tId;
        // -6 and -7 are the TextToSpeech network error and network timeout codes; they get the
        // first message, and every other code gets the second.
        if (errorCode == -7 || errorCode == -6) {
            reason = "\u6717\u8bfb\u5931\u8d25:\u5f53\u524d\u4e2d\u6587\u8bed\u97f3\u9700\u8054\u7f51\u5408\u6210\u4e14\u8fde\u63a5\u5931\u8d25,\u8bf7\u5728\u7cfb\u7edf\u300c\u8bbe\u7f6e \u2192 \u6587\u5b57\u8f6c\u8bed\u97f3\u300d\u4e2d\u4e0b\u8f7d\u79bb\u7ebf\u4e2d\u6587\u8bed\u97f3\u5305\u540e\u518d\u8bd5";
        } else {
            reason =
                    "\u6717\u8bfb\u5931\u8d25:\u4e2d\u6587\u8bed\u97f3\u5408\u6210\u4e0d\u53ef\u7528,\u8bf7\u5728\u7cfb\u7edf\u300c\u8bbe\u7f6e \u2192 \u6587\u5b57\u8f6c\u8bed\u97f3\u300d\u4e2d\u6539\u7528\u79bb\u7ebf\u4e2d\u6587\u8bed\u97f3\u540e\u518d\u8bd5";
        }
        DianjiSpeech.getHandler().post(new B.e_2(pieceId, 3, reason));
    }

    @Override
    public final void onDone(String str) {
        Integer ttsId = B1.b_2.g(str, 't');
        // The 't' and 'd' tags are checked independently, so an id carrying both posts both a done
        // and an advance.
        if (ttsId != null) {
            int tid = ttsId.intValue();
            DianjiSpeech.getHandler().post(new DianjiSpeechDone(tid));
        }
        Integer genId = B1.b_2.g(str, 'd');
        if (genId != null) {
            int p = genId;
            DianjiSpeech.getHandler().post(new DianjiSpeechAdvance(p));
        }
    }

    @Override
    public final void onStart(String str) {
        Integer ttsId = B1.b_2.g(str, 't');
        if (ttsId != null) {
            int pieceId = ttsId;
            DianjiSpeech.getHandler().post(new DianjiSpeechStart(pieceId));
        }
    }
}
