package app.banner

/** TransportType's code lookup, under the name that the mappers call it by. */
typealias TransportTypeLookup = TransportType.Companion
