package app.ui8

import android.content.Context
import android.util.TypedValue
import app.analytics.AnalyticsEvent
import app.core2.toScreenEvent
import app.metrics.reportMetric
import app.perf.PerfLogger

/**
 * Analytics event logging and theme attribute lookups.
 */
object EventLogger {
    /**
     * Reports an event carrying a title and an id.
     *
     * @param eventName The event name.
     * @param title The title.
     * @param id The id.
     */
    fun logEventWithId(eventName: String, title: String, id: String) {
        // The id goes under the upper-case key "ID", which is the same key logViewSnackbar uses
        // for the screen name.
        val params = mapOf("title" to title, "ID" to id)
        params.toString()
        reportMetric(PerfLogger.metrics, emptyArray<Any>(), eventName, params)
    }

    /**
     * Reports the `external_service` event.
     *
     * @param title The title.
     * @param url The url.
     */
    fun logExternalService(title: String, url: String) {
        val params = mapOf("title" to title, "url" to url)
        params.toString()
        reportMetric(PerfLogger.metrics, emptyArray<Any>(), "external_service", params)
    }

    /**
     * Reports the `view_snackbar` event.
     *
     * @param viewEventName The screen the snackbar is shown on.
     * @param params Extra screen parameter, empty when null.
     * @param msg The msg.
     */
    fun logViewSnackbar(viewEventName: AnalyticsEvent, params: String?, msg: String?) {
        // A null screen parameter becomes an empty string, and the second screen parameter is
        // always empty here.
        val safeParams = params ?: ""
        val params0 = toScreenEvent(viewEventName, safeParams, "")
        // msg may be null, and the map then carries a null value.
        val base = mapOf("title" to params0.title, "ID" to params0.viewEventName, "msg" to msg)
        base.toString()
        reportMetric(PerfLogger.metrics, emptyArray<Any>(), "view_snackbar", base)
    }

    /**
     * Resolves a theme attribute.
     *
     * @param context The context.
     * @param attr The attr.
     * @return The resolved value, or null when the theme does not set it.
     */
    fun resolveThemeAttribute(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        // Passing true follows resource references through to the final value instead of stopping
        // at the reference.
        val resolved = context.theme.resolveAttribute(attr, value, true)
        return if (resolved) value else null
    }

    /**
     * Provides a boolean theme attribute.
     *
     * @param context The context.
     * @param attr The attr.
     * @param defaultValue Returned when the attribute is missing or not a boolean.
     * @return The attribute's value or [defaultValue].
     */
    fun getThemeBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
        val tav = resolveThemeAttribute(context, attr)
        // Only a value typed as boolean counts, so an integer 1 still yields defaultValue. Any
        // non-zero data reads as true.
        return if (tav != null && tav.type == TypedValue.TYPE_INT_BOOLEAN) tav.data != 0 else defaultValue
    }

    /**
     * Resolves a theme attribute that must be set.
     *
     * @param attr The attr.
     * @param context The context.
     * @param componentName Name used in the error message.
     * @return The resolved `TypedValue`.
     * @throws IllegalArgumentException when the theme does not set the attribute.
     */
    fun requireThemeAttribute(attr: Int, context: Context, componentName: String): TypedValue {
        val value = resolveThemeAttribute(context, attr)
        if (value == null) {
            // The attribute's resource name is looked up only on this failure path, for use in the
            // message.
            throw java.lang.IllegalArgumentException(
                java.lang.String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName, context.resources.getResourceName(attr)
                )
            )
        }
        return value
    }
}
