// Maps app.region's s0(), the renamed Kotlin collection conversion RegionLookup compares area code lists through (toSet).
package app.region

internal fun <T> Iterable<T>.s0(): Set<T> = toSet()
