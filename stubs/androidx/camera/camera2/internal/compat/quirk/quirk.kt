// androidx.camera.camera2.internal.compat.quirk: CameraX camera2's device quirks that MapSearchPresenter looks up; plain
// stand-ins (camera-camera2 is not in the build, and the no-quirk list never holds them). a: the legacy AE FPS range.
package androidx.camera.camera2.internal.compat.quirk

import android.util.Range

class ExtraCroppingQuirk

class CaptureSessionOnClosedNotCalledQuirk

class AeFpsRangeLegacyQuirk(@JvmField val a: Range<Int>?)
