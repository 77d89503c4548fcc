package ads.admob

/**
 * Ad units of the benefit top screen.
 */
class BenefitTopAdUnits
