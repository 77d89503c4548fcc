// Stand-in for Crashlytics' entry point (FirebaseCrashlytics and the Firebase.crashlytics extension), in place of the served classes of these names:
// with no Firebase project the served one can't start, so reports and logs go to the crash reporter stand-in app.logging.AppLogger, which drops them.
@file:JvmName("FirebaseCrashlyticsKt")

package com.google.firebase.crashlytics

import app.logging.AppLogger
import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) = AppLogger.getInstance().recordException(throwable)

    fun log(message: String) = AppLogger.getInstance().log(message)

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
