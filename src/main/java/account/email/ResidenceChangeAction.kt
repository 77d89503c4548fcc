package account.email

import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry

/**
 * The residence change screen's pending action: None, ShowAgreements (the countries whose terms
 * are still to be agreed to, on the additional agreement screen) or Restart (the app restarts with
 * the new residence).
 */
sealed interface ResidenceChangeAction {
    data object None : ResidenceChangeAction

    data class ShowAgreements(val countries: List<AgreementCountry>?) : ResidenceChangeAction

    data object Restart : ResidenceChangeAction
}

/** The view model's name for None. */
typealias CouponDetailAdapter = ResidenceChangeAction.None
