// continuation.ResultContinuation: Play services' SuccessContinuation (the next task from a successful result) in the
// form the merged class facilitymap/MapSearchPresenter.kt overrides (any task back).
package continuation

import com.google.android.gms.tasks.Task

interface ResultContinuation {
    fun then(settings: Any?): Task<*>
}
