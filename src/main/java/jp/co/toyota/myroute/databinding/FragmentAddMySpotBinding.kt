/*
 * Inflates the my spot edit layout and gathers its seven named views by id, holding both the fixed
 * name label and the editable name field at once.
 */
package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import jp.co.toyota.myroute.R

/**
 * The my spot edit screen's views (fragment_add_my_spot): the header, the spot's name (a fixed label or the input),
 * the place button and the delete button.
 */
class FragmentAddMySpotBinding(
    val root: View,
    val headerComposeView: ComposeView,
    val lnSpotName: View,
    val tvSpotName: TextView,
    val spotNameInputLayout: View,
    val spotNameEditText: EditText,
    val gpsInfoAddButtonId: Button,
    val deleteMySpot: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAddMySpotBinding {
            val root = inflater.inflate(R.layout.fragment_add_my_spot, parent, attachToParent)
            // The arguments follow the constructor's order; since several views share the View
            // type, a swapped id would still compile and bind the wrong view.
            return FragmentAddMySpotBinding(
                root, root.requireViewById(R.id.header_compose_view), root.requireViewById(R.id.ln_spot_name),
                root.requireViewById(R.id.tv_spot_name), root.requireViewById(R.id.spot_name_input_layout),
                root.requireViewById(R.id.spot_name_edit_text), root.requireViewById(R.id.gps_info_add_button_id),
                root.requireViewById(R.id.delete_my_spot),
            )
        }
    }
}
