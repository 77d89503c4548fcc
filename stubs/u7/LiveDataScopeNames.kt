// u7.a: androidx.lifecycle's LiveDataScope.emit (in the block of liveData { }) under its renamed name.
package u7

import androidx.lifecycle.LiveDataScope

suspend fun <T> LiveDataScope<T>.a(value: T) = emit(value)
