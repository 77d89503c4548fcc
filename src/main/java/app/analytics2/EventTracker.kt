/*
 * Forwards analytics calls to AnalyticsTracker. logEvent passes the event's value and the map
 * through unchanged. logViewEvent first stores the screen's view name in ThemeAttrs, then fills
 * the placeholders in the screen's rowTitle with the given args and tracks the resulting screen
 * name together with the view name.
 */
package app.analytics2

import app.core2.AnalyticsTracker
import app.screen.AnalyticsEvent
import app.screen.ScreenId
import app.ui8.ThemeAttrs
import com.google.firebase.perf.metrics.h_2
import logging.PerfLogger

class EventTracker : KarteClient {
	override fun logEvent(customEventName: AnalyticsEvent, value: Map<String?, Any?>) {
		val logger = PerfLogger.instance
		customEventName.value
		value.toString()
		logger.javaClass
		h_2.D()
		AnalyticsTracker.trackEvent(customEventName.value, value)
		return
	}

	override fun logViewEvent(viewEventName: ScreenId, vararg args: String) {
		ThemeAttrs.currentViewName = viewEventName.viewName
		val viewName = viewEventName.viewName
		val argList = args.copyOf()
		val regex = Regex("\uff1c\uff1e")
		// One argument per placeholder in the template; missing ones become empty strings
		val placeholderCount = regex.findAll(viewEventName.rowTitle).count()
		val taken = argList.take(placeholderCount)
		// The count of args used always equals the number of placeholders. For example, two
		// placeholders and args ("a") give taken ["a"], padding 1 and filledArgs ["a", ""]. With
		// two placeholders and three args, the third arg is dropped.
		var padding = placeholderCount - argList.size
		if (padding < 0) {
			padding = 0
		}
		val blanks = ArrayList<String>(padding)
		for (i in 0 until padding) {
			blanks.add("")
		}
		val filledArgs = taken + blanks
		var index = 0
		// Each match consumes the next filled argument in order, and the list size equals the
		// match count, so index stays in range.
		val screenName = regex.replace(viewEventName.rowTitle) { filledArgs[index++] }
		val logger = PerfLogger.instance
		logger.javaClass
		h_2.D()
		AnalyticsTracker.trackView(viewName, screenName)
		return
	}
}
