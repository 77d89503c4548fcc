package app.callbacks2

import dagger.hilt.internal.GeneratedComponent

/**
 * Marks a view model component, so that entry points are read straight from it.
 */
interface CallbackHolder : GeneratedComponent
