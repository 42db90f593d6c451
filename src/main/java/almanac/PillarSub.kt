/*
 * Three choices for the line under the pillars, picked per type by pillarSubFor and also named
 * AlmanacCategory.
 */
package almanac

/** 四柱下面附带的一行：纳音、六神，或没有。 */
enum class PillarSub { NAYIN, LIU_SHEN, NONE }

typealias AlmanacCategory = PillarSub
