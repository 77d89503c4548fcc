// jb: h_2 = Coil's image loader options (cache-key, network-observer, cache-header flags, bitmap-factory parallelism, EXIF policy), which the served builder takes one by one; e_2.a = Coil's default request options.
package jb

import coil.decode.ExifOrientationPolicy
import coil.request.DefaultRequestOptions

class h_2(
    @JvmField val addLastModifiedToFileCacheKey: Boolean,
    @JvmField val networkObserverEnabled: Boolean,
    @JvmField val respectCacheHeaders: Boolean,
    @JvmField val bitmapFactoryMaxParallelism: Int,
    @JvmField val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy,
)

object e_2 {
    @JvmField
    val a: eb.c_2 = DefaultRequestOptions().run {
        eb.c_2(
            interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, transitionFactory,
            precision, bitmapConfig, allowHardware, allowRgb565, placeholder, error, fallback,
            memoryCachePolicy, diskCachePolicy, networkCachePolicy,
        )
    }
}
