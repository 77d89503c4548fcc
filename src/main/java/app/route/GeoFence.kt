/*
 * Keeps switchRadius, noticeRadius and threshold as nullable strings rather than numeric types.
 */
package app.route

data class GeoFence(
    val switchRadius: String?,
    val noticeRadius: String?,
    val threshold: String?
)
