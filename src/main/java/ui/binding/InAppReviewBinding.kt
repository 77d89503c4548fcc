/*
 * Inflates the in-app review dialog layout and finds its button group, three rating buttons,
 * thanks text and close button by id on construction. getRoot returns the inflated view for
 * ViewBinding users.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import jp.co.toyota.myroute.R

/** Binding of dialog_in_app_review: the rating buttons, the thanks shown after a rating, and the close button. */
class InAppReviewBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException at construction if the layout lacks any of
     * these ids.
     */
    val reviewButtonGroup: LinearLayout = rootView.requireViewById(R.id.review_button_group)
    val dissatisfiedButton: Button = rootView.requireViewById(R.id.review_dissatisfied)
    val neutralButton: Button = rootView.requireViewById(R.id.review_neutral)
    val satisfiedButton: Button = rootView.requireViewById(R.id.review_satisfied)
    val thanksText: TextView = rootView.requireViewById(R.id.review_thanks)
    val closeButton: Button = rootView.requireViewById(R.id.review_close)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InAppReviewBinding {
            val root = inflater.inflate(R.layout.dialog_in_app_review, parent, false)
            if (attachToParent) parent?.addView(root)
            return InAppReviewBinding(root)
        }
    }
}
