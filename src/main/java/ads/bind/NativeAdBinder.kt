/*
 * A single function object whose behavior is fixed by kind at construction and which shares one
 * state sink across every call. Kinds 0, 2, 4, 6, 7, 9, 10, 11, 13 and any unlisted value cast the
 * argument and write it, or a value built from it, into state. Kinds 1, 3, 5, 8 and 12 instead
 * read state and use it to bind an ad view, call a stored handler or draw. Each branch casts its
 * argument unchecked, so an argument of the wrong type throws ClassCastException.
 */
package ads.bind

import android.view.View
import android.widget.TextView
import app.draw.DrawScope
import app.mapsearch.SearchCategory
import app.ui.compose4.PurchaseLimit
import app.ui.density.DefaultTimeSource
import app.ui.density.IntSizeUtils
import app.ui7.AppContextHolder
import ads.config.AdSessionConfig
import app.selection.ChoiceHolder
import app.layout.AdData
import app.graphics.ColorValue2
import runtime.snapshot.BooleanSink
import app.text.ScreenModel
import ui.geometry.Offset
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAdView
import java.lang.Float.floatToRawIntBits
import jp.co.toyota.myroute.R

class NativeAdBinder(
    val state: BooleanSink,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {

        0 -> {
            state.value = arg as AdData
        }

        1 -> {
            val container = arg as View
            val binder = state

            AppContextHolder.hold(binder, container)

            val templateView =
                container.findViewById<TemplateView>(R.id.templateView)

            (binder.value as AdSessionConfig?)?.let {
                // Runs only when state holds a non-null AdSessionConfig. A null value leaves the
                // template untouched, and a value of any other type makes the cast throw.
                templateView.setNativeAd(it)
            }
            Unit
        }

        2 -> {
            state.value = arg as String
        }

        3 -> {
            val handler = state.value as (Float) -> Number
            // Whatever Number the stored handler returns is converted, so an Int result of 3 comes
            // back as 3.0f.
            handler(arg as Float).toFloat()
        }

        4 -> {
            state.value = arg as SearchCategory
        }

        5 -> {
            val scope = arg as DrawScope
            val color = (state.value as ColorValue2).value
            val length = scope.toPx(PurchaseLimit.length)
            val thickness = scope.toPx(PurchaseLimit.thickness)
            // Both ends are inset by half the stroke width along x: with a length of 100 px and a
            // thickness of 4 px, the line runs from x = 2 to x = 98.
            val half = thickness / 2
            // offsets are packed as x in the high and y in the low 32 bits; y is the bottom edge
            val startY = Float.fromBits((scope.size and 0xFFFFFFFFL).toInt())
            val start = floatToRawIntBits(half).toLong() shl 32 or
                    (floatToRawIntBits(startY).toLong() and 0xFFFFFFFFL)
            val endY = Float.fromBits((scope.size and 0xFFFFFFFFL).toInt())
            scope.drawLine(
                color = color,
                start = start,
                end = floatToRawIntBits(length - half).toLong() shl 32 or
                        (floatToRawIntBits(endY).toLong() and 0xFFFFFFFFL),
                strokeWidth = thickness,
                cap = 1
            )
            Unit
        }

        6 -> {
            state.value = arg as ScreenModel
        }

        7 -> {
            val size =
                arg as IntSizeUtils
            state.value = DefaultTimeSource(
                size.packed.toInt().toFloat()
            )
        }

        8 -> {
            val adView = arg as NativeAdView
            val ad = state.value as AdSessionConfig?

            if (ad != null) {
                adView.mediaView = adView.findViewById(R.id.ad_media)
                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

                // The safe call skips media binding when no view with that id was found.
                adView.mediaView?.setMediaContent(ad.responseInfo)

                // Headline and advertiser text are set only for non-null values, and each cast
                // needs the found view to be a TextView.
                ad.requestId?.let {
                    (adView.headlineView as TextView).text = it
                }

                ad.adUnitId?.let {
                    (adView.advertiserView as TextView).text = it
                }

                adView.setNativeAd(ad)
            }
            Unit
        }

        9 -> {
            val ad = arg as AdData
            state.value = IntSizeUtils(ad.packedSize())
        }

        10 -> {
            val resource = arg as ChoiceHolder
            // Picks alternate when isAlternate is true, otherwise primary.
            state.value = if (resource.isAlternate) resource.alternate else resource.primary
        }

        11 -> {
            val list = arg as List<*>
            state?.value = list
        }

        12 -> {
            val offset = arg as Offset
            val handler = state.value as (Offset) -> Unit
            handler(offset)
            Unit
        }

        13 -> {
            val ad = arg as AdData
            state.value = ad
        }

        else -> {
            val ad = arg as AdData
            state.value = ad
        }
    }
}
