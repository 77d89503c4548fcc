package app.di5

/**
 * Marks the component that injects the application.
 */
interface ClearAction
