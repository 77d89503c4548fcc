/*
 * Result of a route lookup: a status code, an optional message and the list of routes, compared
 * and hashed in that order.
 */
package app.ticket9

data class GaldeBexRouteList(
    val procCode: String,
    val msg: String?,
    val galdeBexRoutes: List<GaldeBexRoute>
) {
    override fun toString(): String {
        // The routes are printed under the label commuter_pass_routes, not galdeBexRoutes.
        return "GaldeBexRouteList(procCode=$procCode, msg=$msg, commuter_pass_routes=$galdeBexRoutes)"
    }

    override fun hashCode(): Int {
        var result = procCode.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + galdeBexRoutes.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GaldeBexRouteList) return false

        if (procCode != other.procCode) return false
        if (msg != other.msg) return false
        // This is list equality, so the routes must match in the same order.
        if (galdeBexRoutes != other.galdeBexRoutes) return false

        return true
    }
}
