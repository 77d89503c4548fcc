/*
 * Lazily creates one shared FirebaseAnalytics from the default app's context; double-checked
 * locking makes concurrent get() callers receive the same instance.
 */
package analytics2

import com.google.firebase.analytics.FirebaseAnalytics
import mh.FirebaseApp

object FirebaseAnalyticsHolder {

    /**
     * Volatile so a thread that skips the lock still sees the fully assigned instance.
     */
    @Volatile private var analytics : FirebaseAnalytics? = null
    private val lock : Any = Any()

    fun get() : FirebaseAnalytics {
        if (this.analytics == null) {
            synchronized(this.lock) {
                if (this.analytics == null) {
                    val firebaseApp = FirebaseApp.getInstance()
                    // Runs before getInstance so a deleted app fails here instead.
                    firebaseApp.checkNotDeleted()
                    this.analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                }
            }
        }

        return this.analytics!!
    }

}
