package app.benefit.ui

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface BenefitComponent
interface BenefitNavEvent
interface BenefitNavRoute
interface BenefitNavSource
interface BenefitNavState
interface BenefitNavTarget
interface CampaignRequest
