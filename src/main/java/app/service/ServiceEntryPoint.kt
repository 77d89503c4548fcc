package app.service

/**
 * An entry point of the application component (AppComponent2 implements it).
 */
interface ServiceEntryPoint
