package app.memo

/**
 * An entry point of the application component (AppComponent2 implements it).
 */
interface MemoEntryPoint
