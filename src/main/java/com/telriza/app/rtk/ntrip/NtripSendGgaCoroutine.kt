/*
 * Writes one GGA sentence, such as buildGgaSentence output, to the stream that connectCoroutine
 * stored in out, and reports the result as a Boolean instead of throwing.
 */
package com.telriza.app.rtk.ntrip

/** 发一行 GGA 反馈位置。未连接或写失败时返回 false。 */
suspend fun NtripClient.sendGga(sentence: String): Boolean {
    val stream = out ?: return false
    return runCatching {
        stream.write(sentence.toByteArray(Charsets.UTF_8))
        stream.flush()
    }.isSuccess
}
