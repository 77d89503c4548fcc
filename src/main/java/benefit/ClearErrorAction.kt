package benefit

/**
 * The in-use card's action while several tickets are in use: no single ticket opens, and what waited is cleared.
 */
data object ClearErrorAction : BenefitAction
