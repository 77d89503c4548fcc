/*
 * Displays a section's items in one of two modes, chosen by the secondary constructor used. Banner
 * mode (viewType 0) shows a single Campaign image, and content mode (viewType 1) renders each
 * Parcelable item in a ComposeView. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder all branch on viewType, so the holder type and the item count stay consistent
 * within one mode. The override of ScrollTrackingAdapter's onPositionChanged turns the item at a
 * position into a LayoutPatternContent for onItemClick. The companion logs section taps with the
 * section's name, id and two-digit layout pattern.
 */
package app.editor

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.AnalyticsLogger
import app.banner.Campaign
import app.banner.PersonalizeWebViewInfo
import app.banner.SectionManageInfoList
import app.benefit.click.BindingViewHolder
import app.facility.ui.ScrollTrackingAdapter
import app.list.ComposeViewHolder
import app.rank.AdMobDataContract
import app.rank.LayoutPatternContent
import app.ui7.ViewClickBinder
import coil.load
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import ui.binding.ImageItemBinding3
import java.util.Locale

/**
 * セクションアイテムRecyclerView Adapter
 */
class SectionItemAdapter private constructor (
    // 内部データセット
    val viewType: Int, // 0:バナー 1:コンテンツ
    val items: List<Any?>,
    val layoutPattern: Int,
    val onItemClick: ((LayoutPatternContent) -> Unit)?,
    val sectionInfo: SectionManageInfoList?
) : ScrollTrackingAdapter() {

//===========================================================
// 内部データセットを作成する処理
//===========================================================

    // バナー用
    constructor(
        layoutPattern: Int,
        barnnerData: List<Any?>,
        onItemClick: ((LayoutPatternContent) -> Unit)?,
        sectionInfo: SectionManageInfoList?
    ) : this(0, barnnerData, layoutPattern, onItemClick, sectionInfo)

    // コンテンツ用
    constructor(
        items: List<Any?>,
        sectionItem: SectionManageInfoList,
        layoutPattern: Int,
        onItemClick: ((LayoutPatternContent) -> Unit)?,
    ) : this(1, items, layoutPattern, onItemClick, sectionItem)

    /**
     * In banner mode the position is ignored, and the first item is reported if it is non-null. In
     * content mode the item at that position is looked up, so the position must be below
     * items.size.
     */
    override fun onPositionChanged(position: Int) {
        when(viewType) {
            0 -> { // バナー用
                (items.firstOrNull() as Campaign?)?.let { data ->
                    onItemClick?.invoke(LayoutPatternContent(layoutPattern, sectionInfo, data))
                }
            }
            else -> { // コンテンツ用
                var content: LayoutPatternContent? = null
                // Every non-null content item must be Parcelable or this cast throws. Only
                // PersonalizeWebViewInfo and VelraTiaContentInfo produce a callback, and other
                // Parcelable types are ignored.
                when (val item: Any? = items[position] as Parcelable?) {
                    is PersonalizeWebViewInfo -> {
                        content = LayoutPatternContent(
                            layoutPattern,
                            sectionInfo,
                            item as AdMobDataContract
                        )
                    }
                    is VelraTiaContentInfo -> {
                        content = LayoutPatternContent(
                            layoutPattern,
                            sectionInfo,
                            item as AdMobDataContract
                        )
                    }
                }
                // A null item matches neither branch, so content stays null and nothing is
                // reported.
                if(content != null) onItemClick?.invoke(content)
            }
        }
    }

//===========================================================
// 以下、RecyclerView.Adapterのオーバーライド
//===========================================================

    /**
     * 内部データセットの要素数
     */
    override fun getItemCount(): Int {
        // Banner mode reports one row even when items is empty; onBindViewHolder then leaves that
        // row unbound.
        return when(viewType) {
            0 -> 1
            else -> items.size
        }
    }

    /**
     * 内部データセットの要素に対応するビュータイプの値を返す
     * @param  position 現要素の位置
     * @return 対応するビュータイプの値を返す
     */
    override fun getItemViewType(position: Int): Int {
        return when(viewType) {
            // Content mode uses the superclass's view type; onCreateViewHolder picks the holder by
            // viewType alone.
            0 -> R.layout.item_section_banner
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> { // バナー用
                val bannerHolder = holder as BindingViewHolder
                // The first item must be a non-null Campaign; an empty list leaves the banner row
                // unbound.
                if (items.isNotEmpty()) {
                    val itemData = items.firstOrNull()!! as Campaign
                    val binding = bannerHolder.binding
                    binding.bannerImage.load(itemData.bannerImgUrl)
                    ViewClickBinder.setClickListener(
                        binding.bannerImage,
                        SectionCampaignClick(itemData)
                    )
                    binding.e()
                }
            }
            else -> { // コンテンツ用
                // A null item at this position binds neither Compose content nor a click listener.
                val composeHolder = holder as ComposeViewHolder
                (items[position] as Parcelable?)?.let { content ->
                    composeHolder.bind {
                        VelraTiaContentSlide(content)
                    }
                    ViewClickBinder.setClickListener(
                        composeHolder.itemView,
                        SectionContentClick(content, this, composeHolder)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> { // バナー用
                val binding = ImageItemBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BindingViewHolder(binding)
            }
            else -> { // コンテンツ用
                // Content rows start as empty ComposeViews and are filled later by
                // ComposeViewHolder.bind in onBindViewHolder.
                val composeView = ComposeView(parent.context)
                ComposeViewHolder(composeView)
            }
        }
    }

//===========================================================
// 以下、コンパニオンオブジェクト
//===========================================================

    companion object {
        /**
         * セクションのタップログを送信する
         */
        fun trackSectionTap(
            previousPageWebLogName: String?,
            previousPageName: String?,
            sectionTapType: String?,
            sectionItem: SectionManageInfoList
        ) {
            // A null name, null page names and a null layout pattern fall back to defaults before
            // logging.
            val label = sectionItem.sectionName ?: ""
            val action = sectionItem.sectionId
            val category = previousPageWebLogName ?: ""
            val label2 = previousPageName ?: ""
            val value = sectionItem.layoutPattern ?: 0
            // Locale.US keeps the digits ASCII, and the pattern is zero-padded to two digits: 9
            // becomes "09", 12 stays "12", and a missing pattern gives "00".
            val valueString = String.format(Locale.US, "%02d", value)
            // sectionTapType is passed through as given, possibly null.
            AnalyticsLogger.logSectionItem(
                "tap_odekake_top_section",
                label,
                action,
                category,
                label2,
                sectionTapType,
                valueString
            )
        }
    }
}
