/*
 * Shows an ad slot in Compose and renders API error dialogs. AdBannerView chooses between a fixed
 * placeholder box and a native ad. NativeAdContent loads that ad through the Google Mobile Ads
 * AdLoader and controls the NativeAd's lifetime with remembered state and a DisposableEffect. The
 * ad is only drawn once it has arrived. ApiErrorDialog turns an ErrorDialogState into either
 * nothing or a ConfirmDialog.
 */
package app.core2

import app.admob.AdmobLoadCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import common.ConfirmDialog
import common.whiteArgb
import agreement2.ErrorDialog
import errordialog.ErrorDialogHidden
import errordialog.ErrorDialogState
import jp.co.toyota.myroute.R
import preview.LocalShowAdPlaceholder

@Composable
fun AdBannerView(modifier: Modifier = Modifier, onAdLoaded: (Boolean) -> Unit) {
    // previews always show the placeholder area instead of a real ad
    val showPlaceholder = if (LocalInspectionMode.current) true else LocalShowAdPlaceholder.current

    if (showPlaceholder) {
        // The placeholder fills the width, is at most 350 dp tall and has its label centered on
        // the theme's whiteArgb background.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(max = 350.dp)
                .background(MaterialTheme.colorScheme.whiteArgb)
        ) {
            Text(
                text = "AdMob\u5e83\u544a\u30a8\u30ea\u30a2",
                modifier = Modifier.align(Alignment.Center)
            )
        }
    } else {
        // onAdLoaded is reached only in this branch; the placeholder branch never calls it.
        NativeAdContent(onAdLoaded)
    }
}

@Composable
fun NativeAdContent(onAdLoaded: (Boolean) -> Unit) {
    val context = LocalContext.current
    val nativeAd = remember { mutableStateOf<NativeAd?>(null) }
    val disposed = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered without keys, so the loader, its ad callback and the listener built from
    // onAdLoaded are created once. They keep the first context and onAdLoaded for as long as this
    // composition lives.
    val adLoader = remember {
        AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { ad ->
                if (disposed.value || lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    ad.destroy()
                } else {
                    // Writing this state recomposes the function, which then adds the AndroidView
                    // below.
                    nativeAd.value = ad
                }
            }
            .withAdListener(AdmobLoadCallback(onAdLoaded))
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
    }

    // Keyed on Unit, so one request is sent per entry into the composition. Leaving the
    // composition marks the content disposed and destroys the ad currently held.
    DisposableEffect(Unit) {
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            adLoader.loadAd(AdRequest.Builder().build())
        }
        onDispose {
            disposed.value = true
            nativeAd.value?.destroy()
        }
    }

    // Until an ad is stored, nothing is laid out here.
    if (nativeAd.value != null) {
        // update runs after the view is created and again on recomposition, binding whichever ad
        // is current.
        AndroidView(
            factory = { viewContext -> NativeAdView(viewContext) },
            modifier = Modifier.fillMaxWidth(),
            update = { view -> nativeAd.value?.let { view.setNativeAd(it) } }
        )
    }
}

@Composable
fun ApiErrorDialog(dialog: ErrorDialogState) {
    when (dialog) {
        ErrorDialogHidden -> {}
        is ErrorDialog -> {
            // A null message falls back to the default API error string; dialog.action is passed
            // as both the first and the third argument.
            val message = dialog.message ?: stringResource(R.string.dialog_default_api_error_message)
            ConfirmDialog(
                dialog.action,
                stringResource(R.string.dialog_ok_button),
                dialog.action,
                message = message
            )
        }
    }
}
