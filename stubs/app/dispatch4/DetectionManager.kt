// app.dispatch4.DetectionManager: Hilt's ThreadUtil under a renamed name: the main thread, looked up once and kept.
package app.dispatch4

object DetectionManager {
    @JvmField
    var mainThread: Thread? = null
}
