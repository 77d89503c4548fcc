// eb: c_2 = Coil's DefaultRequestOptions by its fifteen fields a..o (dispatchers, transition factory, precision, bitmap config, hardware/RGB565 flags, placeholder/error/fallback, cache policies), handed to the served builder by ta.i_2.
package eb

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil.request.CachePolicy
import coil.size.Precision
import coil.transition.Transition
import kotlinx.coroutines.CoroutineDispatcher

class c_2(
    @JvmField val a: CoroutineDispatcher,
    @JvmField val b: CoroutineDispatcher,
    @JvmField val c: CoroutineDispatcher,
    @JvmField val d: CoroutineDispatcher,
    @JvmField val e: Transition.Factory,
    @JvmField val f: Precision,
    @JvmField val g: Bitmap.Config,
    @JvmField val h: Boolean,
    @JvmField val i: Boolean,
    @JvmField val j: Drawable?,
    @JvmField val k: Drawable?,
    @JvmField val l: Drawable?,
    @JvmField val m: CachePolicy,
    @JvmField val n: CachePolicy,
    @JvmField val o: CachePolicy,
)
