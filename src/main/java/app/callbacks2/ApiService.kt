package app.callbacks2

import dagger.hilt.internal.GeneratedComponent

/**
 * Marks the app's generated components, so that entry points are read straight from them.
 */
interface ApiService : GeneratedComponent
