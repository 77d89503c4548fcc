/*
 * Row holder that pairs a SingleTextBinding with the NoticeAdapter that created it.
 */
package ticket.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SingleTextBinding

class NoticeViewHolder(val adapter: NoticeAdapter, val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.e)
