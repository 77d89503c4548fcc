package app.route

/** The route detail view model's name for a route point. */
typealias MapPoint = RoutePoint
