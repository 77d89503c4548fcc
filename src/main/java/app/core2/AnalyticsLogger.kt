package app.core2

import analytics.events.EventName
import eventdata.UserId
import analytics.events.UserIdUpdater
import tracking.AnalyticsClient
import java.util.Objects

object AnalyticsLogger {

    @JvmField
    var mainThread: Thread? = null

    fun logEvent(eventName: String, value: Map<String, Any?>) {
        Objects.toString(value)
        a1.s0_2.y(da0.a_2.a, arrayOf(), eventName, value)
    }

    fun identifyUser(userId: String, value: Map<String, Any?>) {
        value.toString()
        com.google.firebase.perf.metrics.h_2.D(arrayOf())
        // The user id travels as a property of the Identify event.
        val event = UserIdUpdater(EventName.Identify, withProperty(value, UserId(userId, 0)))
        // With no tracker set, the event is dropped without error.
        AnalyticsClient.tracker?.track(event, null)
    }

    fun logWalkThroughIntro() {
        sendEvent("walk_through_introduction", "ウォークスルー_自己紹介")
    }


}
