// Maps the renamed Coil request builder of app.content.ImageUtils (url, into, setAnimate, setPlaceholder) onto coil.request.ImageRequest.Builder.
package app.image.request

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)
    var url: String? = null

    fun into(imageView: ImageView) = apply { builder.target(imageView) }
    fun setAnimate(enable: Boolean) = apply { builder.crossfade(enable) }
    fun setPlaceholder(drawableResId: Int) = apply { builder.placeholder(drawableResId) }
    fun build(): ImageRequest = builder.data(url).build()
}
