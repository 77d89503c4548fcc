// imageload: the image painter's state holder as app.draw.ObjectHolder.onLoadStart calls it (Coil's AsyncImagePainter keeps
// updateState and its drawable-to-painter step private): a plain holder of the current painter.
package imageload

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter

interface ImageHolder {
    fun updateState(state: ImageState)
    fun wrapDrawable(drawable: Drawable): Painter
}

class ImageState(@JvmField val painter: Painter?)
