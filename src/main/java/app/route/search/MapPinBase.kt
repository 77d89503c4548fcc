package app.route.search

/** What a map pin destination holds: one pin (MapPinItem) or a list of pins (PinList). */
sealed class MapPinBase
