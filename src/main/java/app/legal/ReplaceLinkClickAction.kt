/*
 * Link listener that ignores the tapped annotation and passes its stored ReplaceItem to the
 * callback.
 */
package app.legal

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import ticket.ReplaceItem

class ReplaceLinkClickAction(
    private val onCenterClick: (ReplaceItem) -> Unit,
    private val link: ReplaceItem
) : LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) {
        onCenterClick(link)
    }
}
