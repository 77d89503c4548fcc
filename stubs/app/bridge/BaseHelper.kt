// app.bridge.BaseHelper: a class that R8 merged from library classes (appcompat's night-mode manager, Room's flow builder,
// RecyclerView's span lookup, Tink's ChaCha20-Poly1305, Ktor's header value, CameraX's compat managers, ...), all served;
// src's app/bridge/BaseHelper.kt is that merge, which can't compile where it stands (it reads appcompat's package-private
// AppCompatDelegateImpl and Room's private tracker fields). A plain stand-in with the member that MultiActionReceiver's
// kind 5 calls: onChange, the night-mode manager's broadcast callback (the served appcompat registers its own receiver).
package app.bridge

abstract class BaseHelper {
    abstract fun onChange()
}
