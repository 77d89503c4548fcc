/*
 * Holds a section row with its section info and an optional callback that takes that info; it
 * binds nothing itself.
 */
package app.benefit.click

import androidx.recyclerview.widget.RecyclerView
import app.banner.SectionManageInfoList
import ui.binding.SectionBinding

class SectionViewHolder(
    val binding: SectionBinding,
    val sectionInfo: SectionManageInfoList,
    val callback: Function1<SectionManageInfoList, Unit>?
) : RecyclerView.ViewHolder(binding.root)
