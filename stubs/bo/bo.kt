// Stand-in for the marketing SDK's push click tracking: there is no tracking server, so a click is not sent.
package bo

import app.push.PushIntentData

object a_2 {
    @JvmStatic
    fun c(data: PushIntentData) {}
}
