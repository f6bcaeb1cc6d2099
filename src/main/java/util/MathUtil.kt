package util

import kotlin.math.max
import kotlin.math.min

object MathUtil {
    /** [value] limited to [min]..[max]; when max < min, min wins. */
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = max(min, min(value, max))
}
