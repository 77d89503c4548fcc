// Maps the renamed crash reporter AppLogger onto the served Firebase Crashlytics.
package app.logging

typealias AppLogger = com.google.firebase.crashlytics.FirebaseCrashlytics
