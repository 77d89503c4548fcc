package banner

/**
 * Marks the application class.
 */
interface Banner
