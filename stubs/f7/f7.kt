// f7: code that R8 outlined from the decompiled composables (y0_2, also called ComposeGroups and NodeUpdates: a spacer,
// a grouped string resource, the when-branch error, ends of groups and nodes, the key-hash update), a parcel helper,
// and Glance's Uri image provider and corner-radius modifier.
package f7

import android.os.Parcel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.cornerRadius
import runtime.snapshot.compose

/** Glance's ImageProvider for a content Uri. */
fun f2_2(uri: android.net.Uri): androidx.glance.ImageProvider = androidx.glance.appwidget.ImageProvider(uri)

/** Glance's corner-radius modifier for a radius in dp. */
fun a0_2(radius: androidx.glance.unit.Dimension): androidx.glance.GlanceModifier =
    androidx.glance.GlanceModifier.cornerRadius((radius as androidx.glance.unit.Dimension.Dp).dp)

object y0_2 {
    /** A Spacer of the given height on [modifier]; then ends the open node (true) or group (false). */
    @JvmStatic
    fun y(modifier: Modifier, height: Number, composer: Composer, isNode: Boolean) = x(modifier, height, composer, composer, isNode)

    @JvmStatic
    fun x(modifier: Modifier, height: Number, composer: Composer, endComposer: Composer, isNode: Boolean) {
        composer.compose { Spacer(modifier.height(height.toFloat().dp)) }
        end(endComposer, isNode)
    }

    /** A when without a matching branch: opens and ends its group, then gives the error to throw. */
    @JvmStatic
    fun q(key: Int, composer: Composer, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        end(composer, isNode)
        return NoWhenBranchMatchedException()
    }

    /** The string resource [resId], read in its own group. */
    @JvmStatic
    fun j(composer: Composer, key: Int, resId: Int, resComposer: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = resComposer.compose { stringResource(resId) }
        end(composer, isNode)
        return text
    }

    @JvmStatic
    fun k(text: String?): StringBuilder = StringBuilder().append(text)

    /** Stores the composite key hash and applies it to the node being built. */
    @JvmStatic
    fun <T> s(hash: Int, composer: Composer, value: Int, block: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** Three ends in a row, each of a node (true) or a group (false). */
    @JvmStatic
    fun B(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        end(composer, first)
        end(composer, second)
        end(composer, third)
    }

    private fun end(composer: Composer, isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
}

/** y0_2 under the names the descriptive decompiled files give it. */
object ComposeGroups {
    @JvmStatic
    fun groupedString(composer: Composer, key: Int, resId: Int, resComposer: Composer, isNode: Boolean) =
        y0_2.j(composer, key, resId, resComposer, isNode)

    @JvmStatic
    fun spacer(modifier: Modifier, height: Number, composer: Composer, isNode: Boolean) = y0_2.y(modifier, height, composer, isNode)

    @JvmStatic
    fun missingBranch(key: Int, composer: Composer, isNode: Boolean) = y0_2.q(key, composer, isNode)
}

object NodeUpdates {
    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<T, Int, Unit>) =
        y0_2.s(hash, composer, value, block)
}

object ParcelUtils {
    /** Writes [marker] and the list's size, and gives the items for the caller to write. */
    @JvmStatic
    fun writeCountAndIterator(parcel: Parcel, marker: Int, items: List<*>): Iterator<Any?> {
        parcel.writeInt(marker)
        parcel.writeInt(items.size)
        return items.iterator()
    }
}
