package app.repository

/** The event repository: the component builds it as IncludedLayouts(myRouteApi, location, access token). */
typealias EventRepository = app.databinding.includes.IncludedLayouts
