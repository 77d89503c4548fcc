package app.map.support

import app.display.SpotDisplayType

/**
 * The map type that the map screens show, stored as its [code] (the map repository's mapTypeFlow);
 * a code that matches no kind reads as [Default].
 */
enum class ProductKind(val code: Int, val displayType: SpotDisplayType) {
    /** The plain road map, the map view's normal type (1). */
    Default(1, SpotDisplayType.Default),

    /** Aerial photographs, the map view's satellite type (2). */
    AerialPhotograph(2, SpotDisplayType.Default),
}
