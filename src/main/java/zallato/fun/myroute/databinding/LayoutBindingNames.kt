// The generated binding names that the screens import, each the abstract binding of its layout (or the mapper's
// class where the layout has no other); their static inflate goes through the app's binder mapper.
package zallato.`fun`.myroute.databinding

typealias ItemSpotArticleBodyHeaderRowBinding = ui.binding.BenefitCardBinding
typealias ItemSpotArticleHeaderRowBinding = ui.binding.AbstractTabsBinding
typealias ItemBottomSheetFaclityForMainMapBinding = ui.binding.FacilityInfoBinding2
typealias ItemBottomSheetSpotForNoPlaceIdBinding = ui.binding.ViewModelButtonBinding
typealias FragmentVelraTiaListBinding = ui.binding.SelectTabWithProgressBinding
