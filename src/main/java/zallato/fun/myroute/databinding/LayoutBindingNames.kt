// The generated binding names that the screens import, each the abstract binding of its layout (or the mapper's
// class where the layout has no other); their static inflate goes through the app's binder mapper (the mapper's own
// classes bind the layout they inflate).
package zallato.`fun`.myroute.databinding

typealias ItemSpotArticleBodyHeaderRowBinding = ui.binding.BenefitCardBinding
typealias ItemSpotArticleHeaderRowBinding = ui.binding.AbstractTabsBinding
/**
 * This has the same target as FragmentMainMapBottomSheetViewFacilityBinding below, so both names
 * are one type. A change to FacilityInfoBinding2 reaches the screens of both layouts, and
 * overloads or type checks cannot tell the two names apart.
 */
typealias ItemBottomSheetFaclityForMainMapBinding = ui.binding.FacilityInfoBinding2
/**
 * This shares ViewModelButtonBinding with FragmentMainMapBottomSheetViewButtonBinding, so the same
 * holds for these two names.
 */
typealias ItemBottomSheetSpotForNoPlaceIdBinding = ui.binding.ViewModelButtonBinding
typealias FragmentVelraTiaListBinding = ui.binding.SelectTabWithProgressBinding
typealias FragmentMainMapNearbyTrafficBinding = ui.binding.RecyclerListBinding
typealias FragmentInsuranceContractBinding = ui.binding.TicketAmountBinding
typealias ItemBottomSheetSpotHeaderBinding = ui.binding.ServiceInfoBinding
typealias ItemBottomSheetVelraTiaContentBinding = ui.binding.VelraTiaItemBinding
typealias FragmentMainMapBottomSheetViewFacilityBinding = ui.binding.FacilityInfoBinding2
typealias FragmentMainMapBottomSheetViewButtonBinding = ui.binding.ViewModelButtonBinding
typealias LayoutSelectButtonFilterBinding = ui.binding.ActionIconBinding
typealias FragmentRouteEditBinding = ui.binding.MainMapBinding2
typealias FragmentMapSelectBinding = ui.binding.MainMapBinding3
typealias FragmentRouteTaxiListBinding = ui.binding.BarHeaderBinding
typealias FragmentTicketHistoryBinding = ui.binding.TicketHistoryBinding2
typealias FragmentMobileAuthenticationBinding = ui.binding.PassSmsDialogBinding
/**
 * This takes FacilityInfoBinding, which is a different class from the FacilityInfoBinding2 that
 * the two facility bottom-sheet names take.
 */
typealias ItemFacilityDetailInfoRowBinding = ui.binding.FacilityInfoBinding
typealias ItemBottomSheetFaclityHeaderBinding = ui.binding.SpotHeaderBinding2
typealias ItemBottomSheetItemNotFoundRowBinding = ui.binding.SingleLayoutBinding
typealias ItemBottomSheetTransportationTicketBinding = ui.binding.TicketPairBinding
typealias ItemCarShareStationInfoBottomSheetBinding = ui.binding.ReserveStationBinding
typealias FragmentShareReserveMapBinding = ui.binding.ShareMapBinding
/**
 * This names the class nested as ControlButtons inside BusRouteMapBinding, not a top-level class.
 */
typealias MapControlButtonsBinding = ui.binding.BusRouteMapBinding.ControlButtons
typealias ItemBottomSheetDropPinHeaderBinding = ui.binding.RouteCardBinding
typealias FragmentSpotArticleBinding = ui.binding.ScrollRecyclerBinding
/**
 * This keeps the target's own simple name, so a file cannot import both this alias and
 * ui.binding.PaymentHistoryBinding without an ambiguous-import error.
 * FragmentTicketHistoryListBinding below is the same type under another name.
 */
typealias PaymentHistoryBinding = ui.binding.PaymentHistoryBinding
typealias FragmentTicketHistoryListBinding = ui.binding.PaymentHistoryBinding
