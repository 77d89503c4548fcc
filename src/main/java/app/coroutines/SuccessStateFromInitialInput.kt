/*
 * An OgpState case that carries one OpenGraph result as its payload.
 */
package app.coroutines

import app.content.OpenGraph

data class SuccessStateFromInitialInput(val result: OpenGraph) : OgpState()
