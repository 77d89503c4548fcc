package app.startup2

/**
 * Entry point through which the application reads its start-up dependencies.
 */
interface StartupEntryPoint
