/*
 * Shows each TicketSectionItem in its own ComposeView row and passes the compact flag to every
 * holder. Items are diffed with ItemDiffCallback.defaultCallback. Binding sets the view's content
 * to a TicketSectionContent built from the item and its holder.
 */
package app.editor

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.z0_2
import app.dispatch4.ComposableLambda
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import app.benefit.click.ComposeViewHolder2
import app.benefit.click.TicketSectionContent

class TicketSectionAdapter(
    val compact: Boolean,
): z0_2<TicketSectionItem, ComposeViewHolder2>(
        ItemDiffCallback.defaultCallback
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComposeViewHolder2 {
        return ComposeViewHolder2(
            composeView = ComposeView(parent.context, null, 6),
            compact = this.compact
        )
    }

    override fun onBindViewHolder(
        holder: ComposeViewHolder2,
        position: Int
    ) {
        val item = getItem(position)!!
        val composeView = holder.composeView

        // Binding runs again for recycled holders, so this call replaces the view's content with
        // the new item's.
        composeView.setContent(
            ComposableLambda(
                1731720574, true,
                TicketSectionContent(
                    item,
                    holder,
                    0
                )
            )
        )
    }
}
