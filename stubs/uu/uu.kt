// uu.c_2: R8's outlined helpers under one name; p appends three strings to a builder and gives its text, g places a
// Spacer of the given height and then reads a string resource (the served Spacer and stringResource).
package uu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import runtime.snapshot.compose

object c_2 {
    @JvmStatic fun p(builder: StringBuilder, first: String, second: String, third: String): String =
        builder.append(first).append(second).append(third).toString()

    /** Spacer(modifier.height(height)), then stringResource(id) read with [stringComposer]. */
    @JvmStatic fun g(height: Float, id: Int, modifier: Modifier, composer: Composer, stringComposer: Composer): String {
        composer.compose { Spacer(modifier.height(height.dp)) }
        return stringComposer.compose { stringResource(id) }
    }
}
