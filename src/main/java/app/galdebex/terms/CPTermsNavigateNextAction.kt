package app.galdebex.terms

/**
 * Action asking the screen to move on to the next step with the given pass.
 */
internal data class CPTermsNavigateNextAction(
    val passCd: String,
    val companyName: String,
    val routeName: String,
) : FacilityParcelCreator {
    /**
     * Prints as NavigateNext(...) instead of the class name, with all three fields.
     */
    override fun toString(): String =
        "NavigateNext(passCd=$passCd, companyName=$companyName, routeName=$routeName)"
}

/** No action pending: the state the screen opens with, and once an action is taken. */
internal data object CPTermsNoAction : FacilityParcelCreator
