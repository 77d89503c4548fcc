// common.ThreadChecks: the crash reporter's thread check (Crashlytics' CrashlyticsWorkers.checkBlockingThread) under a renamed name.
package common

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers

object ThreadChecks {
    @JvmStatic fun verifyThread() = CrashlyticsWorkers.checkBlockingThread()
}
