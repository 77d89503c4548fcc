package app.callbacks

/**
 * Marks the activity component.
 */
interface ContentsRepository
