// futures.FailureListener: the failure half of Guava's FutureCallback (onFailure), which the camera's session-open callback
// in app.draw.ObjectHolder implements beside tasks.ResultListener (onSuccess).
package futures

interface FailureListener {
    fun onFailure(error: Throwable)
}
