package app.benefit.click

import androidx.recyclerview.widget.RecyclerView
import app.banner.SectionManageInfoList
import ui.binding.SectionBinding

/** One channel of the antenna section: its name and its contents' row; [callback] takes a content's tap. */
class AntennaChildViewHolder(
    val binding: SectionBinding,
    val sectionInfo: SectionManageInfoList,
    val callback: ((Any) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root)
