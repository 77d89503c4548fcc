package binding

import android.view.View

// Binding classes that only the app's binder mapper names (zallato/fun/myroute/DataBinderMapperImpl.java): each binds
// its layout's root and holds no views or variables of its own.

/** Binding of item_benefit_tempo_list. */
class BenefitTempoListBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_section_benefit_child. */
class SectionBenefitChildBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of layout_bar_header_spot. */
class SpotBarHeaderBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_spot_detail_field_row. */
class SpotDetailFieldBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_spot_detail_footer_row. */
class SpotDetailFooterBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_spot_detail_header_row. */
class SpotDetailHeaderBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_ticket_number_of_people_large. */
class TicketNumberBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_walk_through. */
class WalkThroughBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }
