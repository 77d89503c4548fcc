package app.ticket.ui

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface CampaignRequest
interface Composer
interface FacilityParcelCreator
interface TicketBuyingComponent
interface TicketBuyingEntryPoint
interface TicketBuyingPaymentInjector
interface TicketMarkerFour
interface TicketMarkerOne
interface TicketMarkerThree
interface TicketMarkerTwo
interface TicketUiEntryPoint
