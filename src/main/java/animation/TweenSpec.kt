/*
 * Builds a spec from two float parameters and an optional anchor that the scope converts. equals
 * and hashCode cover all three fields.
 */
package animation

import androidx.camera.core.impl.e_2
import app.wrapper.ObjectWrapper

class TweenSpec(val stiffness: Float = 1f, val dampingRatio: Float = 1500f, val anchor: Any? = null) : AnimationProvider {
    override fun getSpec(scope: WallpaperScope): ListItem {
        val anchor = this.anchor
        // A null anchor gives a null value without calling convert.
        val value = if (anchor == null) null else scope.convert.invoke(anchor) as SpecValue
        return ObjectWrapper(stiffness, dampingRatio, value)
    }

    override fun equals(other: Any?): Boolean {
        val y = other
        return y is TweenSpec && y.stiffness == stiffness && y.dampingRatio == dampingRatio && y.anchor == anchor
    }

    override fun hashCode(): Int {
        // A null anchor hashes as 0.
        val partial = e_2.a((anchor?.hashCode() ?: 0) * 31, stiffness, 31)
        return dampingRatio.hashCode() + partial
    }
}
