/*
 * Links a map view to a bottom sheet: one listener made from the map hears both the sheet's
 * callbacks and its parent's layout changes.
 */
package app.map.support

import android.view.View
import app.compose.ComposeContent
import app.composition.RestartableContent
import app.maps.MapController
import app.ticket.ui.CatalogTicketLayoutListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

@JvmField
val contentLambda = RestartableContent(1637137307, false, ComposeContent(11))

fun attachMapToBottomSheet(mapView: MapController, behavior: BottomSheetBehavior<*>, bottomSheet: View) {
    val listener = com.google.android.material.bottomsheet.h_2(mapView)
    // The sheet must already have a View parent, or this cast throws.
    val parent = bottomSheet.parent as View
    behavior.addBottomSheetCallback(listener)
    parent.addOnLayoutChangeListener(CatalogTicketLayoutListener(1, listener, bottomSheet))
}
