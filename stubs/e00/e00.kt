// e00: kotlinx.coroutines.flow's flow builder under its renamed name (b_2 is flow { }, the SafeFlow of a collector block).
package e00

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun <T> b_2(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)
