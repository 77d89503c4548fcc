package app.selectregion

/** What the region list asks its screen to do next. */
sealed interface SelectRegionAction {
    /** Nothing pending: the initial action, and what a header tap leaves. */
    data object None : SelectRegionAction
}
