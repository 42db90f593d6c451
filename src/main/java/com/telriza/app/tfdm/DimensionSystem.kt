/*
 * Declares the two measuring systems, plus alternate names for these and two result types.
 */
package com.telriza.app.tfdm

/** 起盘：地母卦（深、宽）与天父卦（高低）。 */
enum class DimensionSystem { DIMU, TIANFU }

typealias MeasureKind = DimensionSystem
typealias RulerType = DimensionSystem
typealias MeasureResult = TfdmEval
typealias DescModel = TfdmDescModel
