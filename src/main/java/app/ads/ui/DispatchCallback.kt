package app.ads.ui

import android.view.View
import app.content.WalkThroughItem
import app.editor.WalkThroughAdapter
import app.rank.LayoutPatternContent

/**
 * The merged single-click callback of the section cards; kind 29 is a walk-through card's click, which reports the card
 * to the section's item listener as the section adapters' clicks do (`VelraTiaAdapter`).
 */
class DispatchCallback(val kind: Int, val owner: Any?, val item: Any?) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        // Kind 15: a collection group row's tap, its group handed to the group list's callback.
        if (kind == 15) return ((owner as app.campaign.MultiTypeAdapter).secondaryCallback as ((Any?) -> Unit)?)?.invoke(item) ?: Unit
        val adapter = owner as WalkThroughAdapter
        adapter.onItemClick?.invoke(LayoutPatternContent(adapter.layoutPattern, adapter.sectionInfo, item as WalkThroughItem))
    }
}
