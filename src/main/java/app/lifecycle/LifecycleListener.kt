package app.lifecycle

/**
 * The entry point through which ViewModelFactory reads a view model component's providers.
 */
interface LifecycleListener
