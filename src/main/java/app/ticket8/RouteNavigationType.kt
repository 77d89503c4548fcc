package app.ticket8

/**
 * Which route SearchRouteDetail answers for a route number: the route itself, or the one after or before it in
 * its search's list (the route detail's stepper). [value] is the request's mode; the stand-in server reads the same codes.
 */
enum class RouteNavigationType(val value: String) {
    NORMAL("0"),
    NEXT_ROUTE("1"),
    PREV_ROUTE("2"),
}
