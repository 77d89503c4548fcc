// Maps the renamed Coil singleton loader that app.content.ImageUtils uses (forContext, load) onto the served Coil.
package app.image

import android.content.Context
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest

object ImageLoaders {
    @JvmStatic fun forContext(context: Context): ImageLoaderRef = ImageLoaderRef(Coil.imageLoader(context))
}

/** The loader as ImageUtils calls it: load(request) = the served ImageLoader.enqueue. */
class ImageLoaderRef(private val loader: coil.ImageLoader) {
    fun load(request: ImageRequest): Disposable = loader.enqueue(request)
}
