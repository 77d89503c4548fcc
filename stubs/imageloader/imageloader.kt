// Maps the renamed Coil singleton accessor (ImageLoaders.get(context) = Coil.imageLoader) onto the served Coil.
package imageloader

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaders {
    @JvmStatic fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}
