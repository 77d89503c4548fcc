package app.route.search

/**
 * The element type is Any, so pin contents are not type checked.
 */
data class PinList(
    val pins: ArrayList<Any>
) : Destination()
