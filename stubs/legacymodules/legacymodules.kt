// legacymodules: stand-in for the crash reporter's legacy interop and native components (Firebase components); neither is
// registered here, since no Firebase project is there.
package legacymodules

interface InteropComponent

interface NativeComponent

/** The interop component's provider of the given kind. */
class InteropComponentProvider(@JvmField val kind: Int)
