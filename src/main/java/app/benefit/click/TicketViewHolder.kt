/*
 * Binds a ticket section item into a data-bound row. It sets the binding variable, loads the image
 * and builds one price line for each use type and matching amount pair. It then shows the joined
 * lines, or hides the amount text when there are none.
 */
package app.benefit.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.banner.SectionManageInfoList
import app.content.ImageUtils
import app.view.advancedSetOnClickListener
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import ui.binding.TicketSectionBinding

class TicketViewHolder(
    val binding: TicketSectionBinding,
    val sectionInfo: SectionManageInfoList?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ticket: TicketSectionItem) {
        binding.item = ticket

        // A null image URL becomes an empty string before loading.
        ImageUtils.displayImageWithDefaults(
            view = binding.composeView.roundVerticalImage,
            imageUrl = ticket.imageUrl.orEmpty()
        )

        val yen = itemView.context.getString(R.string.yen)
        // A use type matches every amount whose ticketKindCd equals its cd, and two nulls also
        // match. For example, a use type named Adult with price 1200 gives "Adult 1,200" followed
        // by the yen string. A null or non-integer price throws NumberFormatException.
        val descriptions = ticket.useType
            .flatMap { useType ->
                ticket.amount
                    .filter { amount -> useType?.cd == amount?.ticketKindCd }
                    .map { amount ->
                        "${useType?.name} ${DecimalFormat("###,###").format(amount?.price.toString().toInt())}$yen"
                    }
            }
        if (descriptions.isNotEmpty()) {
            // The lines are joined with a full-width ideographic space.
            binding.tvCommonAmount.text = descriptions.joinToString("　")
            binding.tvCommonAmount.visibility = View.VISIBLE
        } else {
            // GONE also removes the text's space from the layout.
            binding.tvCommonAmount.visibility = View.GONE
        }

        itemView.advancedSetOnClickListener { _, _ -> }
        // Applies pending data-binding changes now rather than on the next frame, so a recycled
        // row shows the new ticket at once.
        binding.executePendingBindings()
    }
}
