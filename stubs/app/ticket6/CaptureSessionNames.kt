// app.ticket6.CameraMoveEvent: a plain stand-in for the camera library's capture session as app.draw.ObjectHolder.onFailure
// reads it (its lock, the session opener it stops, its state, finishClose); the camera is a device, so no session opens.
package app.ticket6

class CameraMoveEvent {
    @JvmField val sessionLock = Any()
    @JvmField val sessionOpener = SessionOpener()
    @JvmField var state = State.UNINITIALIZED

    enum class State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    class SessionOpener {
        fun stop() {}
    }

    fun finishClose() {
        state = State.RELEASED
    }
}
