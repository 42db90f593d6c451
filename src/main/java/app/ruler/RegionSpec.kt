package app.ruler

/** 各地惯用的寸长：简称、地区、1 寸对应的厘米数 */
data class RegionSpec(val name: String, val region: String, val inch: Float)
