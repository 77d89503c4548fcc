/*
 * An OgpState case holding an OpenGraph result, told apart only by type.
 */
package app.coroutines

import app.content.OpenGraph

data class SuccessStateFromUserInput(val result: OpenGraph) : OgpState()
