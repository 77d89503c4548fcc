package listing

/** The item that a list's no-op callback receives; the code only casts to it, and no file says more of it. */
typealias ListItem = Any
