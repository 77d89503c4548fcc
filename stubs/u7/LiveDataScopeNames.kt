// u7.i0_2: androidx.lifecycle's LiveDataScope (the block of liveData { }) under its renamed name; a is emit.
package u7

typealias i0_2<T> = androidx.lifecycle.LiveDataScope<T>

suspend fun <T> i0_2<T>.a(value: T) = emit(value)
