// ta: Coil's image loader under renamed names: i_2 builds the served ImageLoader (as RealImageLoader's constructor is called), b_2 = ComponentRegistry from its lists, d_2 = the builder's default memory-cache (kind 0) and disk-cache (kind 1) initializers.
package ta

import android.content.Context
import app.ui7.AppContextHolder
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.Decoder
import coil.disk.DiskCache
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper
import coil.memory.MemoryCache
import okhttp3.Call

fun i_2(
    context: Context,
    defaults: eb.c_2,
    memoryCache: Lazy<Any?>,
    diskCache: Lazy<Any?>,
    callFactory: Lazy<Any?>,
    components: ComponentRegistry,
    options: jb.h_2,
): ImageLoader = ImageLoader.Builder(context)
    .interceptorDispatcher(defaults.a).fetcherDispatcher(defaults.b).decoderDispatcher(defaults.c)
    .transformationDispatcher(defaults.d).transitionFactory(defaults.e).precision(defaults.f)
    .bitmapConfig(defaults.g).allowHardware(defaults.h).allowRgb565(defaults.i)
    .placeholder(defaults.j).error(defaults.k).fallback(defaults.l)
    .memoryCachePolicy(defaults.m).diskCachePolicy(defaults.n).networkCachePolicy(defaults.o)
    .memoryCache { memoryCache.value as MemoryCache? }
    .diskCache { diskCache.value as DiskCache? }
    .callFactory { callFactory.value as Call.Factory }
    .components(components)
    .addLastModifiedToFileCacheKey(options.addLastModifiedToFileCacheKey)
    .networkObserverEnabled(options.networkObserverEnabled)
    .respectCacheHeaders(options.respectCacheHeaders)
    .bitmapFactoryMaxParallelism(options.bitmapFactoryMaxParallelism)
    .bitmapFactoryExifOrientationPolicy(options.bitmapFactoryExifOrientationPolicy)
    .build()

fun b_2(
    interceptors: List<Interceptor>,
    mappers: List<Pair<Mapper<Any, *>, Class<Any>>>,
    keyers: List<Pair<Keyer<Any>, Class<Any>>>,
    fetcherFactories: List<Pair<Fetcher.Factory<Any>, Class<Any>>>,
    decoderFactories: List<Decoder.Factory>,
): ComponentRegistry = ComponentRegistry.Builder().apply {
    interceptors.forEach { add(it) }
    mappers.forEach { add(it.first, it.second) }
    keyers.forEach { add(it.first, it.second) }
    fetcherFactories.forEach { add(it.first, it.second) }
    decoderFactories.forEach { add(it) }
}.build()

/**
 * Ignores owner and takes its context from AppContextHolder, not from the builder. Kind 0 gives a
 * new memory cache. Any other kind gives a new disk cache in cacheDir/image_cache on each invoke,
 * whereas Coil's default shares one process-wide disk cache for that directory.
 */
class d_2(@Suppress("UNUSED_PARAMETER") owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val context = AppContextHolder.getContext()
        return when (kind) {
            0 -> MemoryCache.Builder(context).build()
            else -> DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
        }
    }
}
