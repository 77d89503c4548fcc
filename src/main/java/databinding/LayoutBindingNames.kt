// The generated binding names that the screens import from this package, each the abstract binding of its layout.
package databinding

typealias FragmentMySpotBinding = ui.binding.ListSectionBinding
typealias FragmentViewOnAMapBinding = ui.binding.SelectorBinding
typealias FragmentRouteDetailBinding = ui.binding.ScrollableScreenBinding
typealias ItemBottomSheetDropPinHeaderBinding = ui.binding.RouteCardBinding
typealias FragmentTaxiListBinding = ui.binding.BarHeaderBinding
typealias FragmentSpotArticleBinding = ui.binding.ScrollRecyclerBinding
typealias FragmentSpotDetailBinding = ui.binding.SpotDetailBinding
typealias FragmentFeatureSummaryListBinding = ui.binding.AbstractResultsBinding
typealias FragmentShareReserveMapBinding = ui.binding.ShareMapBinding
