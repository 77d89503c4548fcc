package account.email

/**
 * The residence change screen's pending action; CouponDetailAdapter is none.
 */
sealed interface ResidenceChangeAction

data object CouponDetailAdapter : ResidenceChangeAction
