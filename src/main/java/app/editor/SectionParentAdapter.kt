/*
 * Shows a list of sections, each with a horizontal child RecyclerView whose scroll position is
 * kept in the holder's channelMap under a key for that section. onCreateViewHolder wires the
 * holder's callbacks back to this adapter. When scrollStates is given, it becomes the channelMap
 * of every holder, so they all share that one map. onViewRecycled saves the child layout manager's
 * state into the map, and onBindViewHolder restores it. ForwardingCallback reads onStatesSaved and
 * onSectionChanged only when it fires, so they can be set after the holders are created.
 */
package app.editor

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.SectionManageInfoList
import app.fragment2.SpotArticleCallback
import app.ui.compose4.ContentLambda
import ui.binding.ExpandableListBinding

/**
 * セクション親RecyclerView ListAdapter
 */
class SectionParentAdapter(
    val sectionKey: String? = null,
    val scrollStates: HashMap<String, Parcelable>? = null
) : ListAdapter<SectionManageInfoList, RecyclerView.ViewHolder>(BrileRexRepository.SECTION_DIFF) {


    var onStatesSaved: ((HashMap<String, Parcelable>) -> Unit)? = null
    var onBindChild: ((Any?, Any?, Any?) -> Unit)? = null
    var onSectionChanged: SpotArticleCallback? = null


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 子RecyclerViewの設定
        val viewHolder = holder as SectionViewHolder
        val item = getItem(position)
        viewHolder.bind(item, position)
        // 保存済みのスクロール位置を復元
        val binding = viewHolder.binding
        // The key is sectionId, or layoutPattern_sectionName when the id is empty; for example,
        // pattern 3 and name "News" give "3_News". onViewRecycled builds the key the same way, so
        // saved states are found again here.
        val channelId = item.sectionId.takeIf { it.isNotEmpty() }
            ?: "${item.layoutPattern}_${item.sectionName}"
        val state = viewHolder.channelMap[channelId]
        if (state != null) {
            binding.childRecyclerView.layoutManager?.onRestoreInstanceState(state)
            onStatesSaved?.invoke(viewHolder.channelMap)
        } else {
            binding.childRecyclerView.layoutManager?.Q0(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = ExpandableListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SectionViewHolder(binding, sectionKey).apply {
            // 子のスクロール状態を onStatesSaved へ転送
            onSectionTap = ForwardingCallback(this@SectionParentAdapter, 0)
            // onBindChild へ転送
            childBindCallback = ContentLambda(28, this@SectionParentAdapter, this)
            // onSectionChanged へ転送
            sectionChangeCallback = ForwardingCallback(this@SectionParentAdapter, 1)
            scrollStates?.let { states -> channelMap = states }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // 子RecyclerViewの設定
        val viewHolder = holder as SectionViewHolder
        super.onViewRecycled(viewHolder)
        // Any failure while saving, such as a null layout manager hitting the !! or a position no
        // longer in the list, is caught so that recycling still completes.
        try {
            // スクロール位置を保存
            val sectionInfo = getItem(viewHolder.boundPosition)
            val channelId = sectionInfo.sectionId.takeIf { it.isNotEmpty() }
                ?: "${sectionInfo.layoutPattern}_${sectionInfo.sectionName}"
            val channelMap = viewHolder.channelMap
            val lastVisibleItemIndex = viewHolder.binding.childRecyclerView.layoutManager?.onSaveInstanceState()
            channelMap[channelId] = lastVisibleItemIndex!!
        } catch (e: Exception) {
            com.google.firebase.perf.metrics.h_2.k()
        }
    }
}
