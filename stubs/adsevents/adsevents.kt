// adsevents: stand-in for the ads SDK's event reporter; no ads server here, so the events go nowhere.
package adsevents

object EventReporter {
    @JvmStatic
    fun report(sink: Any?, context: Any?, name: String, vararg params: android.util.Pair<*, *>) {}
}
