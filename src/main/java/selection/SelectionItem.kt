package selection

/** The item that a selection callback receives; the code only casts to it, and no file says more of it. */
typealias SelectionItem = Any
