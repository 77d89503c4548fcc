// tasks.ResultListener: the success half of Guava's FutureCallback (onSuccess), beside futures.FailureListener.
package tasks

interface ResultListener<V> {
    fun onSuccess(result: V?)
}
