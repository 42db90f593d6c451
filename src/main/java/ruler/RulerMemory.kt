package ruler

import app.ruler.DoorType

/**
 * 鲁班尺页在离开后记住的读数：尺型、1 寸的厘米数与定位针位置（厘米）。
 * The offset starts at 12 cm, the lowest the screen allows (half of its 24 cm face).
 */
object RulerMemory {
    var type: DoorType = DoorType.MEN
    var cun: Float = 3.0f
    var offset: Float = 12f
}
