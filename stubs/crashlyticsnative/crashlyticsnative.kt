// crashlyticsnative: stand-in for the crash reporter's native component provider; no native crash reporting is there.
package crashlyticsnative

import legacymodules.NativeComponent

class NativeComponentProvider(@JvmField val component: NativeComponent)
