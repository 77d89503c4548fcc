package app.galdebex.terms

/** The dialog the commuter-pass terms screen shows, if any. */
sealed interface Alignment
