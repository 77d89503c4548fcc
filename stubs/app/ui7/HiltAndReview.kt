// ld_2: Hilt's FragmentGetContextFix (a = isFragmentGetContextFixDisabled); ne_2: Play's ReviewManagerFactory (a = create).
package app.ui7

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.flags.FragmentGetContextFix

/**
 * Each method hands its argument unchanged to the library call.
 */
object ld_2 {
    @JvmStatic fun a(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}

object ne_2 {
    @JvmStatic fun a(context: Context): ReviewManager = ReviewManagerFactory.create(context)
}
