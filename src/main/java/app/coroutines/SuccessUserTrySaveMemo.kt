/*
 * Another OgpState success case wrapping one OpenGraph result, distinguished by type.
 */
package app.coroutines

import app.content.OpenGraph

data class SuccessUserTrySaveMemo(val result: OpenGraph) : OgpState()
