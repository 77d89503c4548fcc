/*
 * Drives one RecyclerView list in one of three modes fixed at construction: a list of banner items
 * drawn with Compose, a list of bus location items drawn with Compose, or a single header text
 * row. The mode decides, for every position, the view type, which holder is built and how items is
 * cast and bound, so the mode and its items must match. Banner taps become an analytics event
 * through trackBannerTap.
 */
package app.editor

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.section.BusLocation
import app.section.ComposeViewHolder
import app.buslocation.FeaturedContent
import app.core2.AnalyticsTracker
import app.map2.PlainViewHolder
import app.banner.BannerInfo
import app.banner.OpenMode
import ui.binding.TitleTextBinding
import app.ui7.click
import com.google.firebase.perf.metrics.h_2
import java.io.Serializable
import jp.co.toyota.myroute.R

/**
 * kind holds one of the ADAPTER_MODE constants; items is a String in text mode and an ArrayList in
 * the other modes.
 */
class OtokuListAdapter private constructor(private val kind: Int, private val items: Serializable?) :


    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Text mode: a null item gives no rows, and a non-null item gives exactly one row.
     */
    constructor(item: String?) : this(ADAPTER_MODE_TEXT, item)

    /**
     * Copies the list into an ArrayList, which is Serializable, so later adds or removes on the
     * given list are not seen; sectionType must be one of the mode constants.
     */
    constructor(sectionType: Int, otokuList: List<*>) : this(sectionType, ArrayList(otokuList) as Serializable)

    /**
     * The type depends only on kind, so every row in one adapter shares a type; bus mode falls
     * through to the default type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            ADAPTER_MODE_BANNER -> OtokuListAdapter::class.java.name.hashCode()
            ADAPTER_MODE_TEXT -> R.layout.item_bottom_sheet_section_header_text_row
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Any kind other than banner or bus is counted as text: 1 when items is non-null, otherwise 0.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            ADAPTER_MODE_BANNER -> (items as ArrayList<*>).size
            ADAPTER_MODE_BUS -> (items as ArrayList<*>).size
            else -> if ((items as String?) != null) 1 else 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            // Banner holders get a ComposeView with no layout params set here.
            ADAPTER_MODE_BANNER -> BannerViewHolder(composeView = ComposeView(parent.context))

            // Bus rows fill the parent in both directions.
            ADAPTER_MODE_BUS -> ComposeViewHolder(
                composeView = ComposeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            )

            else -> PlainViewHolder(
                this, TitleTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            ADAPTER_MODE_BANNER -> {
                val viewHolder = holder as BannerViewHolder
                val bannerItem = (items as ArrayList<*>)[position] as BannerInfo
                // A null thumbnail URL is passed on as an empty string, so the composable always
                // receives a String.
                val bannerUrl = bannerItem.thumbnailImgUrl ?: ""
                viewHolder.composeView.setContent {
                    OtokuBannerImage(bannerUrl)
                }
                // The listener is set again on every bind, so a reused holder reports the banner
                // at its current position.
                holder.itemView.click {
                    trackBannerTap(bannerItem.transitionPattern, bannerItem.externalSiteUrl, bannerItem.transitionAreaAliasCode)
                }
                // Returning here keeps the text binding below from running for banner rows.
                return
            }
            ADAPTER_MODE_BUS -> {
                val viewHolder = holder as ComposeViewHolder
                val busItem = (items as ArrayList<*>)[position] as BusLocation
                viewHolder.composeView.apply {
                    // Keeps the composition across detach and reattach while scrolling, and
                    // disposes it only when the view tree's lifecycle is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { FeaturedContent(busItem) }
                }
                return
            }
        }
        // Only text mode reaches this point.
        val plainViewHolder = holder as PlainViewHolder
        // Text mode binds a row only when getItemCount returned 1, and that needs items to be
        // non-null.
        val textItem = (items as String?)!!
        plainViewHolder.binding.let {
            it.headerText.setText(textItem)
            // All four paddings are set; the top one is a dp value converted to pixels, so 0 dp
            // gives 0 px on any display.
            it.headerText.setPadding(
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    plainViewHolder.itemView.context.resources.displayMetrics
                ).toInt(), 0, 0
            )
            // Applies the new text to the views now rather than on the next frame, so the row is
            // measured with it.
            it.executePendingBindings()
        }
    }

    /**
     * Builds the event attributes from the way the banner opens, then logs them.
     */
    fun trackBannerTap(
        openMode: OpenMode,
        url: String? = null,
        areaCode: String? = null
    ) {
        val attributes = mutableMapOf<String, String>()

        // Browser and web view taps record the URL, native modal taps record the area code, and
        // NONE leaves the map empty; a null URL or code is stored as an empty string. For example,
        // WEB_VIEW with url x gives url=x and transitionPattern=webview.
        when (openMode) {
            OpenMode.EXTERNAL_BROWSER -> {
                attributes["url"] = url ?: ""
                attributes["transitionPattern"] = "browser"
            }
            OpenMode.WEB_VIEW -> {
                attributes["url"] = url ?: ""
                attributes["transitionPattern"] = "webview"
            }
            OpenMode.NATIVE_MODAL -> {
                attributes["areaCode"] = areaCode ?: ""
                attributes["transitionPattern"] = "native"
            }
            OpenMode.NONE -> Unit
        }

        h_2.D(arrayOf<Any?>())

        // The event is logged for every openMode, NONE included.
        AnalyticsTracker.logEvent("tap_otoku_area_banner", attributes)
    }


    internal companion object {

        /**
         * A sectionType passed to the public constructor must be one of these values.
         */
        private const val ADAPTER_MODE_BANNER = 0
        private const val ADAPTER_MODE_BUS = 1
        private const val ADAPTER_MODE_TEXT = 2
    }
}
