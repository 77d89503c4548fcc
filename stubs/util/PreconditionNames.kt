// util.FacilityUsageAdapter: androidx.core's Preconditions (checkArgument with its message first, checkArgumentNonnegative).
package util

import androidx.core.util.Preconditions

object FacilityUsageAdapter {
    fun checkArgument(message: Any, expression: Boolean) = Preconditions.checkArgument(expression, message)
    fun checkNonNegative(value: Int) = Preconditions.checkArgumentNonnegative(value)
}
