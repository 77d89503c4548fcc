// Stand-in for the marketing SDK's handler of ignored pushes: there is no tracking server, so nothing is sent.
package app.ui7

import app.push.PushIntentData

object b2_2 {
    @JvmStatic
    fun a(data: PushIntentData) {}
}
