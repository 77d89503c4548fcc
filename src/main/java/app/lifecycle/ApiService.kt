package app.lifecycle

/**
 * Entry point of an activity's component through which the activity builds its view model factory.
 */
interface ApiService
