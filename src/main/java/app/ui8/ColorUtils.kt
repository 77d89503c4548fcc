/*
 * Color and theme helpers built on AndroidX ColorUtils, plus a Json factory. The helpers cover
 * alpha compositing, a luminance test, alpha scaling and two theme-attribute lookups through
 * EventLogger. Both lookups share one rule: a non-zero resourceId is loaded with getColor,
 * otherwise the attribute's raw data is used as the color.
 */
package app.ui8

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Builds a kotlinx Json whose settings start from Json.Default's configuration, then applies
 * builderAction on top.
 */
@Suppress("FunctionName")
public fun Json(builderAction: JsonBuilder.() -> Unit): Json =
    Json(from = Json.Default, builderAction = builderAction)

/**
 * 透明度を考慮して、ColorInt を重ね合わせて返す
 *
 * @param[backgroundColor] 背景色
 * @param[alpha] 前景色のアルファ値に乗算する係数 (0.0f - 1.0f)
 * @param[foregroundColor] 前景色
 * @return [backgroundColor] と [foregroundColor] が [alpha] の係数で合成された ColorInt
 */
@ColorInt
fun compositeColor(@ColorInt backgroundColor: Int, alpha: Float, @ColorInt foregroundColor: Int):
        Int = ColorUtils.compositeColors(
    ColorUtils.setAlphaComponent(foregroundColor, Math.round(Color.alpha(foregroundColor) * alpha)),
    backgroundColor
)

/**
 * 色の輝度が 0.5 を超えるとき、明るい色と判定する。
 * 0 (完全な透明) は明るい色と見なさない。
 */
fun @receiver:ColorInt Int.isSeedLight(): Boolean =
    this != 0 && ColorUtils.calculateLuminance(this) > 0.5

/**
 * テーマの色属性を解決する。
 * 色属性がテーマに存在しない場合は [defaultColor] を使用します。
 */
@ColorInt
fun Context.resolveThemeColor(
        @AttrRes colorAt: Int,
        @ColorInt defaultColor: Int
): Int {
    // A null result means the attribute is absent from the theme, so defaultColor is returned.
    val value = EventLogger.resolveThemeAttribute(this, colorAt)
    return when {
        // A non-zero resourceId means the attribute references a color resource, which must be
        // loaded through getColor.
        value != null && value.resourceId != 0 -> getColor(value.resourceId)
        // With no resource reference, data already holds the literal ARGB value.
        value != null -> value.data
        else -> defaultColor
    }
}

/**
 * 色のアルファ成分に [multiplier] / 255 を乗算した色を返す。
 *
 * @param[multiplier] アルファ値に乗算する値 (0..255)
 * @return アルファ成分を乗算した ColorInt
 */
@ColorInt
fun @receiver:ColorInt Int.hitTimeMultiplyAlpha(multiplier: Int): Int =
    ColorUtils.setAlphaComponent(this, Color.alpha(this) * multiplier / 255)

@ColorInt
fun View.getViewThemeColor(@AttrRes attr: Int): Int {
    val context = context
    // Unlike resolveThemeColor, there is no default here; the view's class name is passed along
    // with the attribute.
    val value = EventLogger.requireThemeAttribute(attr, getContext(), javaClass.canonicalName)
    val resourceId = value.resourceId
    // Same rule as resolveThemeColor: a resource reference wins over inline data.
    if (resourceId != 0) {
        return context.getColor(resourceId)
    }
    return value.data
}
