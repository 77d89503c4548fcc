// app.coroutines.launch: kotlinx.coroutines' launch under the decompiled name, the scope passed first.
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch as servedLaunch

fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.servedLaunch(block = block)
