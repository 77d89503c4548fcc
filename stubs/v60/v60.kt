// v60: Kotlin's comparison helpers under renamed names (Comparisons.compare = kotlin.comparisons.compareValues: nulls first, then compareTo).
package v60

object Comparisons {
    @JvmStatic fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
