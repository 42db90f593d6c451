/*
 * Turns lists of lat/lon/alt points into plane measurements. It first projects every point into
 * local metres around the first point. From those metres it computes shoelace area, closed
 * perimeter, pairwise segment-crossing checks, and two-point distance, height and slope figures.
 */
package app.survey

import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot

/**
 * 航测集计算引擎: 面积、周长、长度、单位转换、高差、坡度
 */
object SurveyGeometry {

    private const val R = 6_378_137.0  // 地球半径（米） 通过简易平面投影计算面积和周长, 转换为xy

    /** 面积且多边形经纬度投影到平面直角坐标系，使用鞋带公式计算，单位平方米 */
    fun polygonArea(points: List<SurveyPoint>): Double {
        // Fewer than 3 points enclose no area.
        if (points.size < 3) return 0.0
        val xy = projectToMeters(points)

        val n = xy.size
        var sum = 0.0
        for (i in 0 until n) {
            val (x1, y1) = xy[i]
            val (x2, y2) = xy[(i + 1) % n]
            sum += x1 * y2 - x2 * y1
        }
        // The absolute value makes the result the same for clockwise and counter-clockwise point
        // order. For example, a 10 m square gives 100.
        return abs(sum) / 2.0
    }

    /** 周长，调用projectToMeters()，使用距离公式计算，单位米 */
    fun perimeter(points: List<SurveyPoint>): Double {
        // The (i+1)%n index adds the closing edge from the last point back to the first.
        if (points.size < 3) return 0.0
        val xy = projectToMeters(points)
        var sum = 0.0
        for (i in xy.indices) {
            val (x1, y1) = xy[i]
            val (x2, y2) = xy[(i + 1) % xy.size]
            sum += hypot(x2 - x1, y2 - y1)
        }
        return sum
    }

    /** 计算两点(a到b)测量数据：水平距离、斜距、高差、坡度角度、坡度百分比，并返回LineMeasure */
    fun measureSegment(a: SurveyPoint, b: SurveyPoint): LineMeasure {
        val xy = projectToMeters(listOf(a, b))
        val horizontal = hypot(xy[1].first - xy[0].first, xy[1].second - xy[0].second)
        // dH is positive when b is higher than a.
        val dH = b.alt - a.alt
        // For example, horizontal 100 m and dH 5 m give 5% and about 2.86°. Points with the same
        // position report zero slope instead of dividing by zero.
        return LineMeasure(
            horizontalMeters = horizontal,
            slopeMeters = hypot(horizontal, dH),
            deltaAltMeters = dH,
            slopeDegrees = if (horizontal == 0.0) 0.0 else atan(dH / horizontal).let { Math.toDegrees(it) },
            slopePercent = if (horizontal == 0.0) 0.0 else (dH / horizontal) * 100.0
        )
    }

    /** 判断多边形是否自相交, 使用三角方向法判断相交, 相交返回true */
    fun isSelfIntersecting(points: List<SurveyPoint>): Boolean {
        // Three or fewer points cannot form two non-adjacent edges.
        if (points.size < 4) return false
        val xy = projectToMeters(points)
        val n = xy.size
        for (i in 0 until n) {
            val a1 = xy[i]
            val a2 = xy[(i + 1) % n]
            for (j in i + 1 until n) {
                val b1 = xy[j]
                val b2 = xy[(j + 1) % n]
                // Edges that share a vertex always touch, so they are skipped.
                if ((i + 1) % n == j || (j + 1) % n == i) continue
                val d1 = orientation(b1, b2, a1)
                val d2 = orientation(b1, b2, a2)
                val d3 = orientation(a1, a2, b1)
                val d4 = orientation(a1, a2, b2)
                // Every sign must be strictly nonzero. Touching endpoints and collinear overlaps
                // are not counted as intersections.
                if ((d1 > 0 && d2 < 0 || d1 < 0 && d2 > 0) && (d3 > 0 && d4 < 0 || d3 < 0 && d4 > 0)) return true
            }
        }
        return false
    }

    /**
     * This is the cross product of p→q and p→r. It is positive when r is counter-clockwise from q
     * about p, and zero when the points are collinear.
     */
    fun orientation(
        p: Pair<Double, Double>,
        q: Pair<Double, Double>,
        r: Pair<Double, Double>
    ): Double = (q.first - p.first) * (r.second - p.second) - (q.second - p.second) * (r.first - p.first)

    /** 使用平面拟合小范围经纬度到米，因此近距离比较稳定 */
    fun projectToMeters(points: List<SurveyPoint>): List<Pair<Double, Double>> {
        // The first point becomes (0,0); an empty list yields an empty list.
        val origin = points.firstOrNull() ?: return emptyList()
        val lat0 = Math.toRadians(origin.lat)
        val cosLat = cos(lat0)
        return points.map { p ->
            val x = Math.toRadians(p.lon - origin.lon) * cosLat * R
            val y = Math.toRadians(p.lat - origin.lat) * R
            x to y
        }
    }

    /** 显示用缩放: 数值 × 3 / 2000 */
    fun scaleForDisplay(canvasWidth: Double): Double = canvasWidth * 3 / 2000
}
