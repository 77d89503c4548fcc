/*
 * Inflates the questionnaire dialog's layout and keeps its six child views, found by id at
 * inflate, for the dialog code to fill and wire.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import jp.co.toyota.myroute.R

/**
 * The questionnaire dialog's binding (res/layout/dialog_enquete.xml): its question, close button, single-choice answers
 * (in the scroll view), multiple-choice answers (the list) and send button.
 */
class DialogEnqueteBinding(
    private val rootView: View,
    @JvmField val question: TextView,
    @JvmField val close: Button,
    @JvmField val scrollView: ScrollView,
    @JvmField val choices: LinearLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val button: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogEnqueteBinding {
            // The attachToParent flag goes straight to the inflater, which returns parent instead
            // of the layout's root when it is true.
            val root = inflater.inflate(R.layout.dialog_enquete, parent, attachToParent)
            // The ids differ from the field names: enqueteQuestion fills question, enqueteClose
            // fills close and enqueteChoices fills choices. requireViewById throws if any id is
            // missing.
            return DialogEnqueteBinding(
                root,
                root.requireViewById(R.id.enqueteQuestion),
                root.requireViewById(R.id.enqueteClose),
                root.requireViewById(R.id.scrollView),
                root.requireViewById(R.id.enqueteChoices),
                root.requireViewById(R.id.recyclerView),
                root.requireViewById(R.id.button),
            )
        }
    }
}
