/*
 * Holds the current form, tab, indoor and outdoor data, scene and room for the whole process as
 * plain mutable vars with no synchronization, shared by every reader and writer.
 */
package com.telriza.app.ui2

import com.telriza.app.liqi.IndoorForm
import com.telriza.app.liqi.IndoorResult
import com.telriza.app.liqi.LiqiForm
import com.telriza.app.liqi.OutdoorResult
import com.telriza.app.liqi.Scene

object InputHolder {
    var form: LiqiForm? = null
    var homeTab: Int = 0
    var indoorForm: IndoorForm? = null
    var indoorResult: IndoorResult? = null
    var outdoorResult: OutdoorResult? = null
    var viewingSaved: Boolean = false
    var scene: Scene = Scene.SHUI
    var indoorRoom: String = ""
}
