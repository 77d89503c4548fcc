// anim.Interpolation: material's AnimationUtils.lerp under its renamed name (start, fraction, end), over the served one.
package anim

import com.google.android.material.animation.AnimationUtils

object Interpolation {
    @JvmStatic fun lerp(start: Int, fraction: Float, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
}
