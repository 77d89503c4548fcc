package ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_operation_status_bottom_sheet (app.fragment2.OperationStatusBindingInflater): the sheet's bar and its list of notices. */
class OperationStatusBinding(
    private val rootView: ConstraintLayout,
    @JvmField val list: RecyclerView,
    @JvmField val mapBottomSheetBar: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
