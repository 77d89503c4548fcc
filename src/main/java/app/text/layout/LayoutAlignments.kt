/*
 * Resolves two Layout.Alignment values once, on first access to the object, by scanning every enum
 * constant and keeping the matches for the left and right names.
 */
package app.text.layout

import android.text.Layout

internal object LayoutAlignments {
    val alignLeft: Layout.Alignment
    val alignRight: Layout.Alignment

    init {
        // Looked up by name; both fall back to ALIGN_NORMAL when absent.
        var left: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        var right: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        // Names are compared as strings, so neither constant is referenced directly in code.
        for (alignment in Layout.Alignment.values()) {
            when {
                alignment.name == "ALIGN_LEFT" -> left = alignment
                alignment.name == "ALIGN_RIGHT" -> right = alignment
            }
        }
        this.alignLeft = left
        this.alignRight = right
    }
}
