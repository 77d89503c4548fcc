package app.accountsetup

/**
 * Navigate next
 */
data class NavigateNext(val passCode: String) : FacilityParcelCreator
