/*
 * Supplies a RecyclerView section with exactly one row, which shows a single banner AdView.
 * onCreateViewHolder inflates the row and may set its vertical padding. It builds the AdView only
 * when the adapter has none yet. onBindViewHolder then moves that AdView into the row's container.
 * The AdView is stored on the adapter, and each AdHolder gets this adapter, so every holder shows
 * the same AdView instance.
 */
package app.facility.ui

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import ads2.AdMobData
import ads2.BannerType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.progress.RemoveItemBinding
import app.ui7.BannerAdFactory
import jp.co.toyota.myroute.R

class AdSectionAdapter(
    val adMobData: AdMobData,
    flags: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // bit 4 of flags leaves the vertical padding unset
    val padding: Int? = if ((flags and 4) != 0) null else 0
    /**
     * Null until the first onCreateViewHolder call, then kept and shared by every row this adapter
     * creates.
     */
    var adView: AdView? = null
    override fun getItemCount(): Int = 1

    /**
     * The layout id doubles as the view type, and with a single row this is the only type ever
     * returned.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_section_admob

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        with((holder as AdHolder).binding) {
            val adapter = holder.adapter
            // Clears the container, then detaches the AdView from any parent it still has. Android
            // lets a view have only one parent, and addView throws if the child already has one,
            // so this lets a new or rebound holder take over the same AdView.
            removeLayout.removeAllViews()
            (adapter.adView?.parent as? ViewGroup)?.removeView(adapter.adView)
            removeLayout.addView(adapter.adView)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_section_admob, parent, false)
            ?: throw NullPointerException("rootView")

        val layout = rootView as LinearLayout
        val binding = RemoveItemBinding(layout, layout, 1)
        with(binding) {
            // padding is null when flag value 4 is set and 0 otherwise. For example, flags 5 gives
            // 5 and 4 = 4, so padding is null and the layout keeps its own padding; flags 2 gives
            // 0 dp, so top and bottom are set to 0 px.
            padding?.let {
                val convertedHorizontal = (it * parent.context.resources.displayMetrics.density).toInt()
                rootLayout.setPadding(0, convertedHorizontal, 0, convertedHorizontal)
            }

            // Only the first holder creates the AdView, and later holders reuse it.
            if (adView == null) {
                adView = when (adMobData.size) {
                    BannerType.Banner -> BannerAdFactory.createBannerAd(
                        parent.context,
                        adMobData.adUnitId,
                        AdSize.BANNER
                    )
                    BannerType.AdaptiveBanner -> {
                        val displayMetrics = parent.context.resources.displayMetrics
                        // Screen width in dp; for example, 1080 px at density 2.625 gives 411.
                        val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
                        BannerAdFactory.createAdaptiveBannerAd(adWidth, parent.context, adMobData.adUnitId)
                    }
                }
            }
        }

        return AdHolder(this, binding)
    }
}
