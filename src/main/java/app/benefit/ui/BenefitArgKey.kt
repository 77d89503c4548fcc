package app.benefit.ui

/** The argument under which a benefit page (BenefitCouponContentsFragment) keeps its request, an InputBenefitData. */
const val BENEFIT_ARG_KEY = "benefit_input_data"
