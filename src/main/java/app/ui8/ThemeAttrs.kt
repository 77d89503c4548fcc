package app.ui8

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.widget.TintTypedArray
import app.analytics.AnalyticsEvent
import app.compat.ColorStateListCache
import app.core2.AnalyticsTracker
import app.core2.toScreenEvent
import app.location.getCurrentLocation
import app.location.getResidenceCountries
import app.res.StyleableAttrs
import com.google.firebase.perf.metrics.h_2

/**
 * Styled-attribute helpers and screen-view logging.
 */
object ThemeAttrs {
    /**
     * Name of the most recently logged screen.
     */
    var currentViewName: String? = null

    /**
     * Resolve a ColorStateList attribute.
     *
     * A referenced resource id is loaded through [ColorStateListCache] first; when that yields
     * nothing, the value is read directly from the [TypedArray].
     */
    @JvmStatic
    fun resolveColorStateList(
        context: Context,
        attributes: TypedArray,
        index: Int
    ): ColorStateList? {
        // A referenced id goes through the cache first. Inline colours, or a cache miss, fall
        // through to the TypedArray's own lookup.
        if (attributes.hasValue(index)) {
            val resId = attributes.getResourceId(index, Resources.ID_NULL)
            if (resId != Resources.ID_NULL) {
                val list = ColorStateListCache.getColorStateList(context, resId)
                if (list != null) {
                    return list
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Resolve a ColorStateList attribute from the array held by [holder].
     */
    fun resolveColorStateListFromHolder(
        context: Context,
        holder: TintTypedArray,
        index: Int
    ): ColorStateList? {
        val attributes = holder.wrappedTypeArray
        if (attributes.hasValue(index)) {
            val resId = attributes.getResourceId(index, Resources.ID_NULL)
            if (resId != Resources.ID_NULL) {
                val list = ColorStateListCache.getColorStateList(context, resId)
                if (list != null) {
                    return list
                }
            }
        }
        return holder.getColorStateList(index)
    }

    /**
     * Reads a dimension that might be defined as a theme attribute reference.
     * If the value is a theme attribute (type [TypedValue.TYPE_ATTRIBUTE]),
     * it is resolved against the provided context's theme.
     */
    fun getDimensionPixelSizeOrTheme(
        context: Context,
        attributes: TypedArray,
        index: Int,
        defaultValue: Int
    ): Int {
        val raw = TypedValue()
        if (attributes.getValue(index, raw)) {
            // For a theme-attribute reference, data holds the attribute id. It is looked up as
            // index 0 of a one-element array and recycled even if the read throws.
            if (raw.type == TypedValue.TYPE_ATTRIBUTE) {
                val themed = context.theme.obtainStyledAttributes(intArrayOf(raw.data))
                try {
                    return themed.getDimensionPixelSize(0, defaultValue)
                } finally {
                    themed.recycle()
                }
            }
        }
        return attributes.getDimensionPixelSize(index, defaultValue)
    }

    /**
     * Read a Drawable from a TypedArray, loading a referenced resource id first.
     */
    fun getDrawableOrTheme(
        context: Context,
        attributes: TypedArray,
        index: Int
    ): Drawable? {
        if (attributes.hasValue(index)) {
            // 0 means no resource id, so inline values fall through to getDrawable.
            val drawableResId = attributes.getResourceId(index, 0)
            if (drawableResId != 0) {
                val drawable = StringUtils.getDrawable(context, drawableResId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Returns the most recent screen name logged by [logViewWithLocation].
     */
    fun Activity.lastViewName(): String? = currentViewName

    /**
     * Reads the size dimension of a style as absolute pixels; sp values are scaled by density only.
     */
    fun resolveDimensionAttr(context: Context, attrResId: Int): Int {
        // A style id of 0 returns 0 without obtaining any attributes.
        if (attrResId == 0) return 0

        val attrs = context.obtainStyledAttributes(attrResId, StyleableAttrs.TEXT_APPEARANCE)

        return try {
            val tv = TypedValue()
            // The value at index 4 takes precedence over index 2. With neither set, the result is
            // 0.
            var handled = attrs.getValue(4, tv)
            if (!handled) {
                handled = attrs.getValue(2, tv)
            }
            if (!handled) {
                return 0
            }

            // sp is multiplied by density alone, so the user's font scale is ignored: 14sp at
            // density 2.0 gives 28 px. Other units use the platform conversion.
            if (tv.complexUnit == TypedValue.COMPLEX_UNIT_SP) {
                Math.round(TypedValue.complexToFloat(tv.data) * context.resources.displayMetrics.density)
            } else {
                TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
            }
        } finally {
            // This also runs on the early return of 0.
            attrs.recycle()
        }
    }

    /**
     * Checks whether the font scale is at least 1.3.
     *
     * @param context The context.
     * @return `true` when the condition is satisfied; otherwise `false`.
     */
    fun isLargeFontScale(context: Context): Boolean {
        // The bound is inclusive, so a scale of exactly 1.3 counts as large.
        return context.resources.configuration.fontScale >= 1.3f
    }

    /**
     * Logs a screen view together with the current location.
     *
     * @param viewEventName The screen being shown.
     * @param params1 First screen parameter.
     * @param serviceName The service name.
     * @param providerId The provider id.
     * @param url The url, added only when not empty.
     * @param params2 Second screen parameter.
     */
    fun logViewWithLocation(
        viewEventName: AnalyticsEvent,
        params1: String = "",
        serviceName: String = "",
        providerId: String = "",
        url: String = "",
        params2: String = ""
    ) {
        val params = toScreenEvent(viewEventName, params1, params2)
        // This is updated for every event, including the ones excluded from track below.
        currentViewName = params.viewEventName
        // The listed events skip the screen track, but they still send the current_location event.
        when (viewEventName) {
            AnalyticsEvent.APP_OPEN, AnalyticsEvent.APP_OTOKU_TICKET_START, AnalyticsEvent.APP_OTOKU_COUPON_SCAN,
            AnalyticsEvent.ARTICLE_DETAIL_WEBVIEW, AnalyticsEvent.AREA_ARTICLE_DETAIL_WEBVIEW -> {}
            else -> AnalyticsTracker.track(params.viewEventName, params.title)
        }
        val location = getCurrentLocation()
        val base = mutableMapOf<String, Any?>(
            "view_name" to params.viewEventName,
            "latitude" to location.first,
            "longitude" to location.second,
            "title" to params.title,
            "service_name" to serviceName,
            "provider_id" to providerId,
            "country" to getResidenceCountries()?.countryCode()
        )
        // The url key is left out entirely when url is empty.
        if (url.isNotEmpty()) base["url"] = url
        base.toString()
        h_2.D(arrayOf<Any>())
        AnalyticsTracker.trackMap("current_location", base)
    }
}
