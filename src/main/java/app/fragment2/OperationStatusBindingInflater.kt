/*
 * Inflates the operation-status bottom sheet layout and binds its required child views, failing
 * fast when any of them is missing. Callers share the one instance exposed as INSTANCE.
 */
package app.fragment2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import jp.co.toyota.myroute.R
import ui.binding.OperationStatusBinding

class OperationStatusBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, OperationStatusBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OperationStatusBinding {
        // Inflation never attaches the view itself; attaching is done afterwards by addView, so
        // attachToParent true with a null parent throws at parent!!.
        val view = inflater.inflate(R.layout.fragment_operation_status_bottom_sheet, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // id tracks the view checked last, so the exception below names the first missing one; for
        // example, a layout that lacks only sheet_header reports sheet_header.
        var id = R.id.list
        val list = ViewBindings.findChildViewById(view, R.id.list) as RecyclerView?
        if (list != null) {
            id = R.id.map_bottom_sheet_bar
            val mapBottomSheetBar = ViewBindings.findChildViewById<android.view.View>(view, R.id.map_bottom_sheet_bar)
            if (mapBottomSheetBar != null) {
                id = R.id.sheet_header
                // sheet_header is checked for presence only and is not stored in the binding.
                if (ViewBindings.findChildViewById(view, R.id.sheet_header) as LinearLayout? != null) {
                    return OperationStatusBinding(view as ConstraintLayout, list, mapBottomSheetBar)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        @JvmField
        val INSTANCE = OperationStatusBindingInflater()
    }
}
