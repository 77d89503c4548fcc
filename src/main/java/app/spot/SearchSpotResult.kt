/*
 * Pairs an optional traffic-spot list with a required list of all spots; the elements are untyped
 * Any.
 */
package app.spot

data class SearchSpotResult(
    val trafficSpotList: List<Any>?,
    val allSpotList: List<Any>,
)
