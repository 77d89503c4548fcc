// ma: code that R8 outlined from the decompiled files (b_2, also called StringBuilderHelper): a string joined to a
// prefix, and a spacer of a given height followed by a string resource.
package ma

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import runtime.snapshot.compose

object b_2 {
    /** An analytics event's parameters: text.StringBuilderHelper.buildFive. */
    @JvmStatic
    fun t(key: String, value: Any?, eventName: String, eventNameKey: String, valueKey: String): Map<String, Any?> =
        text.StringBuilderHelper.buildFive(key, value, eventName, eventNameKey, valueKey)

    /** prefix followed by value. */
    @JvmStatic
    fun f(value: Any?, prefix: String): String = prefix + value

    /** A Spacer [height] high on [modifier], then the string resource [resId]. */
    @JvmStatic
    fun c(height: Int, resId: Int, modifier: Modifier, composer: Composer, resComposer: Composer): String {
        composer.compose { Spacer(modifier.height(height.dp)) }
        return resComposer.compose { stringResource(resId) }
    }
}

object StringBuilderHelper {
    @JvmStatic
    fun loadString(height: Int, resId: Int, modifier: Modifier, composer: Composer, resComposer: Composer): String =
        b_2.c(height, resId, modifier, composer, resComposer)
}
