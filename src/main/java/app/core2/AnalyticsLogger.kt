package app.core2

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
        com.google.firebase.perf.metrics.h_2.D(*arrayOf())
        // The user id and attributes go to the marketing SDK's identify (its stand-in records nothing).
        AnalyticsTracker.identifyUser(userId, value)
    }

    fun logWalkThroughIntro() {
        logEvent("walk_through_introduction", mapOf("title" to "ウォークスルー_自己紹介"))
    }


}
