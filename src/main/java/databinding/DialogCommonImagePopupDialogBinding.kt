/*
 * Inflates the image popup's layout and holds its six child views, found by id, for the code that
 * fills and wires them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import jp.co.toyota.myroute.R

/** The image popup's binding (res/layout/dialog_common_image_popup_dialog.xml): its image, texts and two buttons. */
class DialogCommonImagePopupDialogBinding(
    private val rootView: View,
    @JvmField val popupImage: ImageView,
    @JvmField val popupTitle: TextView,
    @JvmField val popupContents: TextView,
    @JvmField val popupWarning: TextView,
    @JvmField val popupAction: MaterialButton,
    @JvmField val popupCancel: MaterialButton,
) : ViewBinding {
    /**
     * Returns the view that inflate received from the inflater.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogCommonImagePopupDialogBinding {
            // With attachToParent true, LayoutInflater.inflate returns parent rather than the
            // layout's own root, and the ids below are then searched for under parent.
            val root = inflater.inflate(R.layout.dialog_common_image_popup_dialog, parent, attachToParent)
            // requireViewById throws IllegalArgumentException when an id is absent, so a layout
            // missing any of these views fails here at inflate.
            return DialogCommonImagePopupDialogBinding(
                root,
                root.requireViewById(R.id.popupImage),
                root.requireViewById(R.id.popupTitle),
                root.requireViewById(R.id.popupContents),
                root.requireViewById(R.id.popupWarning),
                root.requireViewById(R.id.popupAction),
                root.requireViewById(R.id.popupCancel),
            )
        }
    }
}
