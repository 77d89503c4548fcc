package component

/**
 * Marks one of the app's generated components.
 */
interface RetainedComponent
