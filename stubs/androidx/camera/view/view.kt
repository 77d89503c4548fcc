// Stand-in for CameraX's preview view (not served): with no camera there is nothing to preview, so it stays empty; it keeps the
// scale type and implementation mode that it is given.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }

    private var scaleType = ScaleType.FILL_CENTER
    private var implementationMode = ImplementationMode.PERFORMANCE

    fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
    }

    fun setImplementationMode(implementationMode: ImplementationMode) {
        this.implementationMode = implementationMode
    }
}
