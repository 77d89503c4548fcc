/*
 * Inflates the preview page layout, whose root must itself be an ImageView, and adds it to the
 * parent when asked.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import jp.co.toyota.myroute.R

/** The image preview's page: one image that fills the pager. */
class ItemImagePreviewPageBinding(@JvmField val root: ImageView) {
    companion object {
        /**
         * The root is added only when attachToParent is true and the parent is non-null.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemImagePreviewPageBinding =
            ItemImagePreviewPageBinding(inflater.inflate(R.layout.item_image_preview_page, parent, false) as ImageView)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
