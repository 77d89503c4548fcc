package app.component

import dagger.hilt.internal.GeneratedComponent

/**
 * Marks the application-wide component.
 */
interface ComponentEntryPoint : GeneratedComponent
