package app.coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints
import coil.request.ImageRequest
import imagerequest.ImageRequestBuilder
import imagesize.ImageSizeResolver
import imagesize.OriginalSizeResolver

/**
 * Both maximums are zero, which the label 0 mapping in SuspendStepInvoker turns into no size.
 */
internal val ZeroConstraints: Constraints = Constraints(0, 0, 0, 0)

internal val originalSizeResolver: OriginalSizeResolver = OriginalSizeResolver()

/**
 * Returns [model] itself when it already is an [ImageRequest], else a remembered request built for it.
 */
@Composable
internal fun rememberImageRequest(model: Any?): ImageRequest {
    // A caller's ImageRequest is returned as given, not remembered.
    if (model is ImageRequest) return model
    val context = LocalContext.current
    // The request is rebuilt only when context or model changes.
    return remember(context, model) {
        val builder = ImageRequestBuilder(context)
        builder.data = model
        builder.build()
    }
}

/**
 * Returns [request] with a size resolver chosen from [contentScale], unless the request already defines one.
 */
@Composable
internal fun rememberRequestWithScale(
    request: ImageRequest,
    contentScale: ContentScale,
): ImageRequest {
    // A resolver already set on the request is kept, whatever contentScale is.
    if (request.defined.sizeResolver != null) return request
    val sizeResolver: ImageSizeResolver = if (contentScale == ContentScale.None) {
        originalSizeResolver
    } else {
        // The resolver is remembered so the key at the next remember stays the same across
        // recompositions.
        remember { ConstraintsSizeResolver() }
    }

    return remember(request, sizeResolver) {
        val builder = request.newBuilder()
        builder.sizeResolver = sizeResolver
        builder.resetResolvedValues()
        builder.build()
    }
}
