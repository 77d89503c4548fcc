// imaging.ImageTarget: Coil's Target under the names app.draw.ObjectHolder overrides (onLoadStart/Success/Error = onStart,
// onSuccess, onError).
package imaging

import android.graphics.drawable.Drawable
import coil.target.Target

interface ImageTarget : Target {
    fun onLoadStart(drawable: Drawable?)
    fun onLoadSuccess(drawable: Drawable?)
    fun onLoadError(drawable: Drawable?)

    override fun onStart(placeholder: Drawable?) = onLoadStart(placeholder)
    override fun onSuccess(result: Drawable) = onLoadSuccess(result)
    override fun onError(error: Drawable?) = onLoadError(error)
}
