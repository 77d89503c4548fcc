// androidx.coordinatorlayout.widget: h_2, the merged comparators of the served CoordinatorLayout's package (R8 keeps the
// merged class's kind as its constructor argument). Kind 25 orders a route search's routes by their route number (the
// order that DispatchSuspendLambda kind 20 logs as order_route_no); no file names another key.
package androidx.coordinatorlayout.widget

import app.route.RouteDetail

class h_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        25 -> (a as RouteDetail).routeNo.compareTo((b as RouteDetail).routeNo)
        else -> throw IllegalArgumentException("comparator kind $kind")
    }
}
