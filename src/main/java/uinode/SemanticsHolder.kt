package uinode

/** The node that the traversal lambdas cast to before they throw; the code only casts to it, and no file says more of it. */
typealias SemanticsHolder = Any
