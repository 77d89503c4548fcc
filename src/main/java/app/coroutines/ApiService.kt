package app.coroutines

/** The main screen's event that clears the bottom navigation tabs' back stacks (DispatchLambda kind 6). */
data object ApiService
