/*
 * Groups four nullable LunLiuShenBean values, one each for year, month, day and hour.
 */
package almanac

data class LunLiuShen(
    val year:LunLiuShenBean?,
    val month:LunLiuShenBean?,
    val day:LunLiuShenBean?,
    val hour:LunLiuShenBean?,
)
