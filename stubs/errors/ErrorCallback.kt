// Stand-in: errors.ErrorCallback, an SDK error callback that app/reservation/DispatchingCallback implements
// (one member, onError(Exception)); no served interface of that name and form is known, so only that member.
package errors

interface ErrorCallback {
    fun onError(e: Exception)
}
