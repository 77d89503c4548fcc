package effects

/** What the merged lambda's no-op kind receives; the code only casts to it, and no file says more of it. */
typealias Disposable = Any
