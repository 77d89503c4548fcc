package pelviRa

/** What the commuter-pass details screen asks its fragment to do next. */
sealed interface GaldeBexAction
