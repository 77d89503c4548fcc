// Stand-in for the analytics poster of timing events: there is no analytics server here, so the event goes nowhere.
package analytics

class TimeoutEventPoster {
    /** Would tell analytics that fetching the remote config timed out. */
    fun postPerfTimeoutFetchRemoteConfigEvent() {}
}
