// imagerequest.ImageRequestBuilder: Coil's ImageRequest.Builder as the app's code uses it: it sets data and listener
// as properties, so the builder keeps them and hands everything to Coil's ImageRequest.Builder on build.
package imagerequest

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.transform.Transformation

class ImageRequestBuilder(context: Context) {
    private val builder = coil.request.ImageRequest.Builder(context)
    var data: Any? = null
    var listener: coil.request.ImageRequest.Listener? = null

    fun target(imageView: ImageView) = apply { builder.target(imageView) }
    fun crossfade(enable: Boolean) = apply { builder.crossfade(enable) }
    fun placeholder(drawableResId: Int) = apply { builder.placeholder(drawableResId) }
    fun error(drawableResId: Int) = apply { builder.error(drawableResId) }
    fun transformations(vararg transformations: Transformation) = apply { builder.transformations(*transformations) }
    fun build(): ImageRequest = builder.data(data).listener(listener).build()
}
