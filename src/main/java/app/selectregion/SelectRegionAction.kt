package app.selectregion

/** What the region list asks its screen to do next. */
sealed interface SelectRegionAction
