/*
 * Reacts to lifecycle events for one of several targets, with kind deciding how target is cast and
 * which events matter. Kind 4 and the last branch act on every event, kind 3 on every event except
 * destroy, kinds 0 and 1 on resume and pause, kind 5 on start and stop, kind 7 on resume, and
 * kinds 2 and 6 on destroy only. Each branch returns right after it runs, so one branch handles
 * each event. DisposeCallback uses this observer in its teardown and, for some kinds, sends a
 * final ON_DESTROY itself.
 */
package app.ui3

import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.screen.ScreenId
import jalnoza.PassType
import zallato.`fun`.myroute.feature.ticket.using.galdebex.CPUsingFragment

class LifecycleEventHandler(
    val target: Any?,
    val kind: Int,
) : androidx.lifecycle.LifecycleEventObserver {

    @Suppress("UNCHECKED_CAST")
    override fun u(
        source: androidx.lifecycle.LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event,
    ) {
        when (kind) {
            0 -> {
                val sink: gd.j_2 = target as gd.h_2
                when (event) {
                    androidx.lifecycle.Lifecycle.Event.ON_RESUME -> sink.d()
                    androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> sink.c()
                    else -> null
                }
                return
            }
            1 -> {
                // Mirrors the owner's pause and resume onto the WebView; other events are ignored.
                val sink = target as WebView
                when (event) {
                    androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> sink.onPause()
                    androidx.lifecycle.Lifecycle.Event.ON_RESUME -> sink.onResume()
                    else -> null
                }
                return
            }
            2 -> {
                val sink: d8.v0_2 = target as f8.f_2
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    val fragment = source as Fragment
                    // The loop does not stop at a hit, so if several entries share the fragment's
                    // tag, the last one wins.
                    var match: Any? = null
                    for (candidate in sink.b().f.value as Iterable<*>) {
                        if ((candidate as d8.l).H == fragment.tag) {
                            match = candidate
                        }
                    }
                    // When no entry has a matching tag, nothing is marked.
                    val entry = match as d8.l?
                    if (entry != null) {
                        // The log is written only when n() is true, but c(entry) runs either way.
                        if (f8.f_2.n()) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry $entry due to fragment $source lifecycle reaching DESTROYED",
                            )
                        }
                        sink.b().c(entry)
                    }
                }
                return
            }
            3 -> {
                val sink: s2.e3_2 = target as s2.d1_2
                // Every event except ON_DESTROY is passed to the function held in value.
                if (event != androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    (sink.value as Function1<Any?, Any?>).invoke(event)
                }
                return
            }
            4 -> {
                val sink = target as g8.f_2
                // q is updated on every event, but entries are only touched when c is set, and the
                // loop walks a copy of f.
                sink.q = event.a()
                if (sink.c != null) {
                    val entries = sink.f.toMutableList()
                    for (entry in entries) {
                        val actual = entry as d8.l
                        val state = actual.M
                        state.d = event.a()
                        state.b()
                    }
                }
                return
            }
            5 -> {
                val sink = target as g9.a_2
                // h is true from ON_START until ON_STOP, and other events leave it as it is.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    sink.h = true
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    sink.h = false
                }
                return
            }
            6 -> {
                val sink = target as j4.a_2
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    sink.e()
                }
                return
            }
            7 -> {
                val sink = target as CPUsingFragment
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    val viewModel2 = sink.viewModel
                    val value = (viewModel2.uiState.value).displayMode
                    // Both display modes map to a screen id, and a missing ticket name is sent as
                    // an empty string.
                    val screen_id = when (value) {
                        PassType.LARGE_COMMUTER_PASS -> ScreenId.APP_OTOKU_TEIKI_PRESENTATION
                        PassType.DETAIL -> ScreenId.APP_OTOKU_TEIKI_DETAIL
                    }
                    viewModel2.karteClient.trackScreen(screen_id, viewModel2.args.ticketInfo?.name ?: "")
                }
                return
            }
            else -> {
                val sink = target as v7.a_2
                // Any unmatched kind stores the event's a() value in e before calling a().
                sink.e = event.a()
                sink.a()
                return
            }
        }
    }
}
