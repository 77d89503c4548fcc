package app.map

/** The map settings repository as the spot map reads it: the component builds it as ComponentDelegate(21). */
typealias MapSpotRepository = app.support2.ComponentDelegate
