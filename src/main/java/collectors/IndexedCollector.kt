package collectors

/**
 * Marks the application class.
 */
interface IndexedCollector
