/*
 * Holds the one label string marking any non-auspicious measurement verdict.
 */
package com.telriza.app.camera

/** 量度结论的字样：吉以外标为 [bad]（慎，与尺上「慎位」「慎用刻度」同字） */
object Verdicts {
    const val bad = "慎"
}
