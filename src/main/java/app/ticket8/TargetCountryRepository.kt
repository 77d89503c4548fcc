package app.ticket8

/**
 * The residence-country repository that the account settings, walk-through and residence-country
 * view models take (RepositoryModule.createRouteStore builds one for each); they call none of its
 * members.
 */
class TargetCountryRepository

/** The name RepositoryModule builds it under. */
typealias Placeholder = TargetCountryRepository
