/*
 * Receives text-to-speech progress callbacks and forwards each one as a runnable posted to the
 * DianjiSpeech handler, so the follow-up work runs on that handler's looper. Utterance ids are
 * parsed by DianjiSpeech.parseIndex with a tag character, 't' on start and 'd' on done. Ids that
 * yield null are ignored.
 */
package com.telriza.app.dianji;

import android.speech.tts.UtteranceProgressListener;

public final class DianjiUtteranceListener extends UtteranceProgressListener {
    @Override
    public void onStart(String id) {
        Integer tIdx = DianjiSpeech.parseIndex(DianjiSpeech.INSTANCE, id, 't');
        if (tIdx != null) {
            int tIdx2 = tIdx;
            DianjiSpeech.getHandler().post(new SpeechStartRunnable(tIdx2));
        }
    }

    @Override
    public void onDone(String id) {
        Integer dIdx = DianjiSpeech.parseIndex(DianjiSpeech.INSTANCE, id, 'd');
        if (dIdx != null) {
            DianjiSpeech.getHandler().post(new SpeechDoneRunnable(dIdx.intValue()));
        }
    }

    @Override
    public void onError(String id, int err) {
        // Codes -6 and -7 are the TextToSpeech network and network-timeout errors, so they get a
        // message asking the user to download an offline Chinese voice pack; any other code gets a
        // message asking them to switch to an offline Chinese voice.
        String msg = err == -6 || err == -7 ? "朗读失败:当前中文语音需联网合成且连接失败,请在系统「设置 → 文字转语音」中下载离线中文语音包后再试" : "朗读失败:中文语音合成不可用,请在系统「设置 → 文字转语音」中改用离线中文语音后再试";
        DianjiSpeech.getHandler().post(new N.s_2(1, msg));
    }

    @Override
    @u4.a_2
    public void onError(String id) {
        // This overload has no error code, so it always posts the general message.
        DianjiSpeech.getHandler().post(new N.s_2(1, "朗读失败:中文语音合成不可用,请在系统「设置 → 文字转语音」中改用离线中文语音后再试"));
    }
}
