package ui.binding

import android.view.LayoutInflater
import android.view.View
import bindings.FragmentGuidesBinding

/**
 * The view binding that several small layouts share: a root and up to three views, each read by its user as the type
 * its layout gives it (the payment method row, the common bottom sheet, the image preview). [kind] tells the layouts
 * apart; the three views are the content, the title (also read as the second view) and the search bar or icon (also
 * read as the third view).
 */
open class MultiLayoutBinding(
    @JvmField val root: View,
    @JvmField val contentView: View?,
    @JvmField val titleView: View?,
    @JvmField val searchBar: View?,
    @JvmField val kind: Int,
) {
    /** The image preview's form: its button, pager and page indicator. */
    constructor(root: View, searchBar: View?, contentView: View?, titleView: View?) : this(root, contentView, titleView, searchBar, 0)

    val firstView: View? get() = contentView
    val secondView: View? get() = titleView
    val thirdView: View? get() = searchBar

    companion object {
        /** The return guide, a guide page like the others. */
        @JvmStatic fun inflateGuide(inflater: LayoutInflater): FragmentGuidesBinding = FragmentGuidesBinding.inflate(inflater)
    }
}
