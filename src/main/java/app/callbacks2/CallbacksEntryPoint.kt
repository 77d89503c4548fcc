package app.callbacks2

/**
 * An entry point of the application component (AppComponent2 implements it).
 */
interface CallbacksEntryPoint
