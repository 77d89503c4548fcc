/*
 * Draws the reserve button inside an elevated card with a black background. The file also holds a
 * helper that writes an object's class name and identity hash into a builder.
 */
package app.core2

import androidx.compose.runtime.Composable
import app.ui3.ContainerCard
import app.ui7.ImageUtils
import app.ui7.stringResource
import app.ui.compose4.ColorSchemeLocal
import app.ui8.blackArgb
import jp.co.toyota.myroute.R

@Composable
internal fun ReserveButton(
    buttonText: String,
    onReserveClick: () -> Unit,
) {
    // Only text exactly equal to this localized string selects the open-in-app variant.
    val isOpenInBrowse = buttonText == stringResource(R.string.ma_open_in_app)
    ContainerCard(
        elevation = ImageUtils.shadowElevationLvl2(),
        bgColor = blackArgb(ColorSchemeLocal.current),
    ) {
        ReserveButtonContent(
            isOpenInBrowse = isOpenInBrowse,
            onReserveClick = onReserveClick,
            buttonText = buttonText,
        )
    }
}

private fun appendObjectIdentity(sb: StringBuilder, obj: Any?) {
    if (obj == null) {
        sb.append("null")
        return
    }
    var simpleName = obj.javaClass.simpleName
    // 匿名クラスなどで simpleName が空のときは、クラス名の最後の '.' 以降を使う
    if (simpleName.length <= 0) {
        simpleName = obj.javaClass.name
        // For a name like app.core2.Foo$1 this keeps Foo$1. A name with no dot after index 0 is
        // kept whole.
        val lastDotIndex = simpleName.lastIndexOf('.')
        if (lastDotIndex > 0) {
            simpleName = simpleName.substring(lastDotIndex + 1)
        }
    }
    with(sb) {
        append(simpleName)
        append('{')
        append(Integer.toHexString(System.identityHashCode(obj)))
    }
}
