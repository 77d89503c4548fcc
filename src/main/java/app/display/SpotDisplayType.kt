package app.display

/** How the map screens show their spots for a map type ([app.map.support.ProductKind.displayType]). */
enum class SpotDisplayType {
    Default,
}
