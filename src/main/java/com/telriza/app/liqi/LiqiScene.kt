/*
 * Four analysis scenes with display labels, also reachable through the Scene and AnalysisScope
 * aliases.
 */
package com.telriza.app.liqi

/** 理气速查的场景：室内、山法、水法、来龙。 */
enum class LiqiScene(val label: String) {
    INDOOR("室内"),
    SHAN("山法"),
    SHUI("水法"),
    LAILONG("来龙"),
}

typealias Scene = LiqiScene
typealias AnalysisScope = LiqiScene
typealias LiqiForm = OutdoorForm
