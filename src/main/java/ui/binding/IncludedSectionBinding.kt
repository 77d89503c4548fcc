package ui.binding

import android.view.View

/** The view binding of the section that the reservation content includes: its root. */
class IncludedSectionBinding(@JvmField val root: View)
