// Stand-in for the app's log facade under its renamed name (h_2, also called MetricsDelegate and PerfLogger, and app.logging.PerfLogger); the app's build stripped every message, so the calls log nothing.
package com.google.firebase.perf.metrics

class h_2 {
    companion object {
        /** The facade itself, under the names the callers reach it by. */
        val instance get() = this
        val logger get() = this
        val INSTANCE get() = this

        @JvmStatic fun C(vararg args: Any?) {}
        @JvmStatic fun D(vararg args: Any?) {}
        @JvmStatic fun d(vararg args: Any?) {}
        @JvmStatic fun E(vararg args: Any?) {}
        @JvmStatic fun e(vararg args: Any?) {}
        @JvmStatic fun F(vararg args: Any?) {}
        @JvmStatic fun G(vararg args: Any?) {}
        @JvmStatic fun h(vararg args: Any?) {}
        @JvmStatic fun i(vararg args: Any?) {}
        @JvmStatic fun j(vararg args: Any?) {}
        @JvmStatic fun k(vararg args: Any?) {}
        @JvmStatic fun l(vararg args: Any?) {}
        @JvmStatic fun m(vararg args: Any?) {}
        @JvmStatic fun broadcastD(vararg args: Any?) {}
        @JvmStatic fun debug(vararg args: Any?) {}
        @JvmStatic fun info(vararg args: Any?) {}
        @JvmStatic fun error(vararg args: Any?) {}
    }
}

typealias MetricsDelegate = h_2
typealias PerfLogger = h_2
