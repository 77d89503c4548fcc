package app.route.search

import app.rank.Favoritable2

/** The bus route map's pin of the bus stop that it was opened for. */
object BusStopPinData : Favoritable2

/** The bus route map's pin of the bus shown in its sheet. */
object BusPinData : Favoritable2
