// app.customtabs.{DispatcherElement, JobElement}: kotlinx.coroutines' CoroutineDispatcher and Job, the coroutine context elements
// that the merged lambda's safe casts pick out of a context.
package app.customtabs

typealias DispatcherElement = kotlinx.coroutines.CoroutineDispatcher
typealias JobElement = kotlinx.coroutines.Job
