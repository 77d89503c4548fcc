package app.region

/** The region list's type under the name the benefit and region-select files import. */
typealias Region2 = Region
