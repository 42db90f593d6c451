/*
 * Where a degree lies on the luopan's plates.
 */
package compass

import com.telriza.app.liqi.findSector

/** The plates of the luopan; the project pages read the earth plate (地盘). */
enum class Ring { DI }

object LuopanMath {
    /** A degree's place on a plate: its sitting-facing label (子山午向), its mountain (子山) and the degree. */
    data class Position(val label: String, val mountain: String, val degreeText: String)

    fun locate(ring: Ring, degree: Double): Position {
        val d = ((degree % 360.0) + 360.0) % 360.0
        val label = findSector(d)?.mountain ?: ""
        return Position(label, label.substringBefore("山") + "山", String.format("%.1f°", d))
    }
}
