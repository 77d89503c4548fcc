package mapdata

/** The map settings repository: the component builds it as ComponentDelegate(21) (its map type). */
typealias MapRepository = app.support2.ComponentDelegate
