// app.mainthread: kotlinx's main dispatcher under the name the section list's paging adapter reads.
package app.mainthread

object MainDispatcherHolder {
    @JvmStatic
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main
}
