/*
 * A RecyclerView adapter that always shows one row, whose layout is picked by kind. Kind 0 hosts a
 * Compose section with two native ad slots, kind 1 a bare ComposeView holder, and any other kind
 * the common_divider layout. Each ad slot builds an AdLoader for its ad unit and sends one request
 * when it enters composition. It keeps the loaded NativeAd and a failure flag in Compose state and
 * draws a NativeAdView only after a successful load. Ad clicks are reported to the analytics
 * client with a banner type per slot.
 */
package app.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AdBannerType
import app.analytics.rememberKarteClient
import app.list.CommuterCardViewHolder
import app.ui.list.ComposeViewHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import jp.co.toyota.myroute.R

/**
 * kind is fixed for the adapter's lifetime, and every override below branches on it, so they must
 * agree on its meaning.
 */
class AdCardAdapter(@JvmField val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Composable
    fun ComposeAdSection() {
        val karteClient = rememberKarteClient()

        // Both Boxes use weight(1f), so the two slots split equally the height left after the 17dp
        // spacer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.weight(1f)
            ) {

                // Clicks here are tracked as omoshiroi_navi, and clicks on the second slot as
                // itemBanner.
                composeAdView(
                    adUnitId = "ca-app-pub-0000000000000000/0000000001",
                    onClickAd = {
                        karteClient.trackCustomEvent(AdBannerType.omoshiroi_navi)
                    }
                )
            }

            Spacer(modifier = Modifier.height(17.dp))

            Box(
                modifier = Modifier.weight(1f)
            ) {

                composeAdView(
                    adUnitId = "ca-app-pub-0000000000000000/0000000002",
                    onClickAd = {
                        karteClient.trackCustomEvent(AdBannerType.itemBanner)
                    }
                )
            }
        }
    }

    /**
     * Loads one native ad for adUnitId and draws it, passing adUnitId to onClickAd on a click;
     * modifier applies only to the drawn ad view.
     */
    @Composable
    fun composeAdView(
        adUnitId: String,
        onClickAd: (String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val context = LocalContext.current
        // Written from the loader's callbacks; because these are Compose state, a load result
        // recomposes this function and the check below can then show the ad.
        var nativeAd by remember { mutableStateOf<NativeAd?>(null) }
        var loadFailed by remember { mutableStateOf(false) }
        // Keyed on adUnitId, so the loader is rebuilt only when the id changes; its listener keeps
        // the onClickAd that was passed when it was built.
        val adLoader = remember(adUnitId) {
            AdLoader.Builder(context, adUnitId)
                .forNativeAd { ad ->
                    nativeAd = ad
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        loadFailed = true
                    }

                    override fun onAdClicked() {
                        onClickAd(adUnitId)
                    }
                })
                .build()
        }
        // Runs on entering composition and again when adUnitId changes, so a request goes out once
        // per id, not once per recomposition; onDispose destroys the ad held at that moment and
        // does nothing if none loaded.
        DisposableEffect(adUnitId) {
            adLoader.loadAd(AdRequest.Builder().build())
            return@DisposableEffect onDispose {
                nativeAd?.destroy()
            }
        }

        // The ad is only shown once it has loaded and no load error occurred
        if (!loadFailed && nativeAd != null) {
            // factory builds the view once; update runs again when nativeAd changes and binds the
            // current ad.
            AndroidView(
                factory = { viewContext -> NativeAdView(viewContext) },
                modifier = modifier.fillMaxWidth(),
                update = { view ->
                    nativeAd?.let { view.setNativeAd(it) }
                }
            )
        }
    }

    override fun getItemCount(): Int {
        return when (kind) {
            0 ->
                1

            1 ->
                1

            else ->
                1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            // Kind 0 uses a constant hash of the class name; other kinds use the default view
            // type.
            0 -> AdCardAdapter::class.java.name.hashCode()

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (kind) {
            0 -> {
                val composeView = ComposeView(context)
                // Keeps the composition, and with it the loaded ads, alive while the row is
                // detached and reattached during scrolling; it is disposed only when the view
                // tree's lifecycle is destroyed.
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // Content is set once here, and binding adds nothing for kind 0, so a recycled
                // holder keeps its ads.
                composeView.setContent {
                    ComposeAdSection()
                }
                ConfirmationAction(composeView)
            }

            1 -> {
                val composeView = ComposeView(context)
                ComposeViewHolder(composeView)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.common_divider, parent, false)
                return CommuterCardViewHolder(view)
            }
        }
    }

    /**
     * Each branch casts to the holder type that onCreateViewHolder made for the same kind; any
     * other holder type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                holder as ConfirmationAction
            }

            1 -> {
                val viewHolder = holder as ComposeViewHolder
                viewHolder.composeView.setContent {
                }
            }

            else -> {
                holder as CommuterCardViewHolder
            }
        }
    }
}
