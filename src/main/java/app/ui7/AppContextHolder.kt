package app.ui7

import android.content.Context

/**
 * The application context that helpers without a context of their own read, set once when the app
 * starts (null before that), merged with the analytics SDK's instrumented-call hooks: every click,
 * scroll and inset callback hands its arguments to one of them first. The SDK is not in the app, so
 * the hooks record nothing.
 */
object AppContextHolder {
    @JvmStatic
    @get:JvmName("context")
    @set:JvmName("context")
    var context: Context? = null

    @get:JvmName("appContextOrNull")
    val appContext: Context?
        get() = context

    @JvmStatic
    fun getContext(): Context = context ?: throw NullPointerException("should be initialized in application")

    @JvmStatic
    fun getAppContext(): Context = getContext()

    @JvmStatic fun hold(vararg args: Any?) {}
    @JvmStatic fun capture(vararg args: Any?) {}
    @JvmStatic fun dispatch(vararg args: Any?) {}
    @JvmStatic fun logArgs(vararg args: Any?) {}
    @JvmStatic fun logClick(vararg args: Any?) {}
    @JvmStatic fun logEvent(vararg args: Any?) {}
    @JvmStatic fun onSpotClick(vararg args: Any?) {}
    @JvmStatic fun onViewClicked(vararg args: Any?) {}
    @JvmStatic fun record(vararg args: Any?) {}
    @JvmStatic fun recordCall(vararg args: Any?) {}
    @JvmStatic fun recordInvocation(vararg args: Any?) {}
    @JvmStatic fun trace(vararg args: Any?) {}
    @JvmStatic fun track(vararg args: Any?) {}
    @JvmStatic fun trackArgs(vararg args: Any?) {}
    @JvmStatic fun trackCall(vararg args: Any?) {}
    @JvmStatic fun trackClick(vararg args: Any?) {}
    @JvmStatic fun trackEvent(vararg args: Any?) {}
}
