// i2: androidx.compose.material (Material 2) under renamed names: the theme's colours and type scale, Text (plain and
// annotated), ProvideTextStyle, IconButton, Card,
// buttons, BadgedBox, Divider, Surface, Icon, TopAppBar, Scaffold and text field defaults. MaterialLocals.java reads the served locals.
package i2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BadgedBox
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Colors
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import j3.callContent
import runtime.snapshot.compose
import j3.color
import j3.composable0
import j3.composeWith
import j3.omitted
import j3.textAlign
import j3.textOverflow
import j3.textUnit

/** TextFieldDefaults (a) and its border thicknesses in dp (d unfocused, e focused). */
object r7_2 {
    @JvmField val a = androidx.compose.material.TextFieldDefaults
    @JvmField val d: Float = androidx.compose.material.TextFieldDefaults.UnfocusedBorderThickness.value
    @JvmField val e: Float = androidx.compose.material.TextFieldDefaults.FocusedBorderThickness.value
}

/**
 * The theme's Colors; the decompiled code reads three of them in packed form (b background, e on-surface, g primary)
 * and the app's theme file reads and copies them under their own names.
 */
class q1_2(@JvmField val colors: Colors) {
    fun b(): Long = colors.background.value.toLong()
    fun e(): Long = colors.onSurface.value.toLong()
    fun g(): Long = colors.primary.value.toLong()

    val primary: Color get() = colors.primary
    val secondary: Color get() = colors.secondary
    val background: Color get() = colors.background
    val surface: Color get() = colors.surface
    val error: Color get() = colors.error
    val onSurface: Color get() = colors.onSurface
    val onError: Color get() = colors.onError

    fun copy(
        primary: Color = colors.primary, secondary: Color = colors.secondary, background: Color = colors.background,
        surface: Color = colors.surface, error: Color = colors.error, onError: Color = colors.onError
    ): q1_2 = q1_2(colors.copy(primary = primary, secondary = secondary, background = background, surface = surface, error = error, onError = onError))
}

/** LocalColors: a holds the theme's colours as q1_2. */
object r1_2 {
    @JvmField val a: ProvidableCompositionLocal<q1_2> = MaterialLocals.COLORS
}

/** The theme's Typography, its styles as fields a (h1) to m (overline) and under their own names. */
class q8(@JvmField val typography: Typography) {
    /** A type scale from the given styles; the others keep Material's defaults. */
    constructor(
        h1: TextStyle? = null, h2: TextStyle? = null, h3: TextStyle? = null, h4: TextStyle? = null,
        body1: TextStyle? = null, body2: TextStyle? = null, button: TextStyle? = null
    ) : this(Typography().let { base ->
        base.copy(
            h1 = h1 ?: base.h1, h2 = h2 ?: base.h2, h3 = h3 ?: base.h3, h4 = h4 ?: base.h4,
            body1 = body1 ?: base.body1, body2 = body2 ?: base.body2, button = button ?: base.button
        )
    })

    val h1: TextStyle get() = typography.h1
    val h2: TextStyle get() = typography.h2
    val h3: TextStyle get() = typography.h3
    val h4: TextStyle get() = typography.h4
    val h5: TextStyle get() = typography.h5
    val h6: TextStyle get() = typography.h6
    val subtitle1: TextStyle get() = typography.subtitle1
    val subtitle2: TextStyle get() = typography.subtitle2
    val body1: TextStyle get() = typography.body1
    val body2: TextStyle get() = typography.body2
    val button: TextStyle get() = typography.button
    val caption: TextStyle get() = typography.caption
    val overline: TextStyle get() = typography.overline

    @JvmField val a: TextStyle = typography.h1
    @JvmField val b: TextStyle = typography.h2
    @JvmField val c: TextStyle = typography.h3
    @JvmField val d: TextStyle = typography.h4
    @JvmField val e: TextStyle = typography.h5
    @JvmField val f: TextStyle = typography.h6
    @JvmField val g: TextStyle = typography.subtitle1
    @JvmField val h: TextStyle = typography.subtitle2
    @JvmField val i: TextStyle = typography.body1
    @JvmField val j: TextStyle = typography.body2
    @JvmField val k: TextStyle = typography.button
    @JvmField val l: TextStyle = typography.caption
    @JvmField val m: TextStyle = typography.overline
}

/** LocalTypography: b holds the theme's type scale as q8. */
object r8_2 {
    @JvmField val b: ProvidableCompositionLocal<q8> = MaterialLocals.TYPOGRAPHY
}

/** A composition local whose provides is named a. */
class RenamedLocal<T>(private val local: ProvidableCompositionLocal<T>) {
    fun a(value: T): ProvidedValue<T> = local provides value
}

/** LocalMinimumInteractiveComponentEnforcement. */
object l3_2 {
    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    @Suppress("DEPRECATION")
    @JvmField val a: RenamedLocal<Boolean> = RenamedLocal(LocalMinimumInteractiveComponentEnforcement)
}

/**
 * Text. The defaults mask keeps the served function's argument positions (fontStyle at 4 and
 * fontFamily at 6 are never passed).
 */
object o8_2 {
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composeWith(composer) {
        Text(
            text = text.orEmpty(),
            modifier = modifier ?: Modifier,
            color = if (omitted(defaults, 2)) Color.Unspecified else color(color),
            fontSize = if (omitted(defaults, 3)) textUnit(0L) else textUnit(fontSize),
            fontWeight = fontWeight,
            letterSpacing = if (omitted(defaults, 7)) textUnit(0L) else textUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = textAlign(textAlign),
            lineHeight = if (omitted(defaults, 10)) textUnit(0L) else textUnit(lineHeight),
            overflow = if (omitted(defaults, 11)) textOverflow(1) else textOverflow(overflow),
            softWrap = omitted(defaults, 12) || softWrap,
            maxLines = if (omitted(defaults, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (omitted(defaults, 14)) 1 else minLines,
            onTextLayout = onTextLayout ?: {},
            style = style ?: LocalTextStyle.current
        )
    }

    /** Text of an AnnotatedString; the decompiled calls leave every styling argument but the style at its default. */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<String, InlineTextContent>?, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composeWith(composer) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (omitted(defaults, 2)) Color.Unspecified else color(color),
            fontSize = if (omitted(defaults, 3)) textUnit(0L) else textUnit(fontSize),
            letterSpacing = if (omitted(defaults, 7)) textUnit(0L) else textUnit(letterSpacing),
            textDecoration = textDecoration,
            lineHeight = if (omitted(defaults, 10)) textUnit(0L) else textUnit(lineHeight),
            overflow = if (omitted(defaults, 11)) textOverflow(1) else textOverflow(overflow),
            softWrap = omitted(defaults, 12) || softWrap,
            maxLines = if (omitted(defaults, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (omitted(defaults, 14)) 1 else minLines,
            inlineContent = inlineContent ?: emptyMap(),
            onTextLayout = onTextLayout ?: {},
            style = style ?: LocalTextStyle.current
        )
    }

    /** ProvideTextStyle: the content runs with [style] merged into the current text style. */
    @JvmStatic
    fun a(style: TextStyle, content: Any?, composer: Composer, changed: Int) =
        composeWith(composer) { ProvideTextStyle(style) { callContent(content) } }
}

/** IconButton; masks: 1 modifier, 2 enabled. */
object h3_2 {
    @JvmStatic
    fun a(onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            IconButton(onClick = onClick ?: {}, modifier = modifier ?: Modifier, enabled = omitted(defaults, 2) || enabled) {
                callContent(content)
            }
        }
}

/** BadgedBox(badge, modifier, content); both lambdas get a BoxScope; mask 1 leaves the modifier out. */
object l0_2 {
    @JvmStatic
    fun b(badge: Any?, modifier: Modifier?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            BadgedBox(badge = { callContent(badge, this) }, modifier = modifier ?: Modifier) { callContent(content, this) }
        }
}

/** Card, TextButton, OutlinedButton, Divider and Surface; content lambdas keep the arity the decompiled callers give them. */
object s1_2 {
    /** MaterialTheme.colors, read from the colours local. */
    @JvmStatic fun C(composer: Composer): q1_2 = composer.compose { r1_2.a.current }

    /** MaterialTheme.typography, read from the type-scale local. */
    @JvmStatic fun G(composer: Composer): q8 = composer.compose { r8_2.b.current }

    /** Card whose content stacks in a column; masks: 2 background colour, 4 border. */
    @JvmStatic
    fun e(
        modifier: Modifier?, shape: Shape?, backgroundColor: Long, border: BorderStroke?, elevation: Number,
        content: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composeWith(composer) {
        // Elevation always comes from the argument, and no mask bit selects a default, whereas
        // Material's Card falls back to 1.dp when no elevation is given.
        Card(
            modifier = modifier ?: Modifier,
            shape = shape ?: MaterialTheme.shapes.medium,
            backgroundColor = if (omitted(defaults, 2)) MaterialTheme.colors.surface else color(backgroundColor),
            border = border,
            elevation = elevation.toFloat().dp
        ) {
            // Material's Card puts its content straight into a Surface, whose Box lays children
            // over one another. Here the content always runs inside a Column, so several children
            // stack vertically instead.
            Column { callContent(content, this) }
        }
    }

    /** TextButton; the content gets a RowScope. */
    @JvmStatic
    fun p(
        onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean, shape: Shape?, border: BorderStroke?,
        colors: ButtonColors?, contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composeWith(composer) {
        TextButton(
            onClick = onClick ?: {},
            modifier = modifier ?: Modifier,
            enabled = omitted(defaults, 2) || enabled,
            shape = shape ?: MaterialTheme.shapes.small,
            border = border,
            colors = colors ?: ButtonDefaults.textButtonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding
        ) { callContent<RowScope>(content, this) }
    }

    /** OutlinedButton; the content gets a RowScope. */
    @JvmStatic
    fun k(
        onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean, shape: Shape?, border: BorderStroke?,
        colors: ButtonColors?, contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composeWith(composer) {
        // A null border becomes ButtonDefaults.outlinedBorder, whereas Material's OutlinedButton
        // given an explicit null border draws none. A caller here cannot ask for a borderless
        // outlined button.
        OutlinedButton(
            onClick = onClick ?: {},
            modifier = modifier ?: Modifier,
            enabled = omitted(defaults, 2) || enabled,
            shape = shape ?: MaterialTheme.shapes.small,
            border = border ?: ButtonDefaults.outlinedBorder,
            colors = colors ?: ButtonDefaults.outlinedButtonColors(),
            contentPadding = contentPadding ?: ButtonDefaults.ContentPadding
        ) { callContent<RowScope>(content, this) }
    }

    /** Divider; masks: 0 modifier, 1 colour, 2 thickness, 3 start indent. */
    @JvmStatic
    fun f(thickness: Float, startIndent: Float, changed: Int, defaults: Int, color: Long, modifier: Modifier?, composer: Composer) =
        composeWith(composer) {
            Divider(
                modifier = modifier ?: Modifier,
                color = if (omitted(defaults, 1)) MaterialTheme.colors.onSurface.copy(alpha = 0.12f) else color(color),
                thickness = if (omitted(defaults, 2)) 1.dp else thickness.dp,
                startIndent = if (omitted(defaults, 3)) 0.dp else startIndent.dp
            )
        }

    /** Surface; masks: 2 colour, 3 content colour, 5 elevation. */
    @JvmStatic
    fun n(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composeWith(composer) {
        val background = if (omitted(defaults, 2)) MaterialTheme.colors.surface else color(color)
        Surface(
            modifier = modifier ?: Modifier,
            shape = shape ?: androidx.compose.ui.graphics.RectangleShape,
            color = background,
            contentColor = if (omitted(defaults, 3)) androidx.compose.material.contentColorFor(background) else color(contentColor),
            border = border,
            elevation = if (omitted(defaults, 5)) 0.dp else elevation.dp
        ) { callContent(content) }
    }
}

/** ButtonDefaults' colours; masks mark the colours left at their defaults. */
object i1_2 {
    /** outlinedButtonColors(backgroundColor, contentColor, disabledContentColor). */
    @JvmStatic
    fun c(backgroundColor: Long, contentColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        var colors: ButtonColors? = null
        composeWith(composer) {
            val theme = MaterialTheme.colors
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = if (omitted(defaults, 0)) theme.surface else color(backgroundColor),
                contentColor = if (omitted(defaults, 1)) theme.primary else color(contentColor),
                disabledContentColor = if (omitted(defaults, 2)) theme.onSurface.copy(alpha = 0.38f) else color(disabledContentColor)
            )
        }
        return colors!!
    }

    /** textButtonColors(backgroundColor, contentColor). */
    @JvmStatic
    fun d(backgroundColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        var colors: ButtonColors? = null
        composeWith(composer) {
            val theme = MaterialTheme.colors
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = if (omitted(defaults, 0)) Color.Transparent else color(backgroundColor),
                contentColor = if (omitted(defaults, 1)) theme.primary else color(contentColor)
            )
        }
        return colors!!
    }
}

/** Icon drawing a painter; the tint is in packed form. */
object i3_2 {
    @JvmStatic
    fun a(changed: Int, defaults: Int, tint: Long, modifier: Modifier?, contentDescription: String?, composer: Composer, painter: Painter) =
        composeWith(composer) {
            // With mask bit 3 set, the tint is LocalContentColor exactly as provided. Material's
            // Icon defaults to that colour with its alpha replaced by LocalContentAlpha, so
            // default-tinted icons here skip that alpha step.
            Icon(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                tint = if (omitted(defaults, 3)) LocalContentColor.current else color(tint)
            )
        }
}

/** TopAppBar with title, navigation icon and a RowScope of actions; masks: 4 background, 5 content colour. */
object i0_2 {
    @JvmStatic
    fun e(
        title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, backgroundColor: Long, contentColor: Long,
        elevation: Number, composer: Composer, changed: Int, defaults: Int
    ) = composeWith(composer) {
        val background = if (omitted(defaults, 4)) MaterialTheme.colors.primarySurface() else color(backgroundColor)
        TopAppBar(
            title = { callContent(title) },
            modifier = modifier ?: Modifier,
            navigationIcon = composable0(navigationIcon),
            actions = { if (actions != null) callContent<RowScope>(actions, this) },
            backgroundColor = background,
            contentColor = if (omitted(defaults, 5)) androidx.compose.material.contentColorFor(background) else color(contentColor),
            elevation = if (omitted(defaults, 6)) androidx.compose.material.AppBarDefaults.TopAppBarElevation else elevation.toFloat().dp
        )
    }

    private fun Colors.primarySurface(): Color = if (isLight) primary else surface
}

/** Scaffold with a top bar, bottom bar, snackbar host and floating button; the content gets the inner padding. */
object o5_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, scaffoldState: androidx.compose.material.ScaffoldState?, topBar: Any?, bottomBar: Any?,
        snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean,
        drawerContent: Any?, drawerElevation: Float, drawerBackgroundColor: Long, drawerContentColor: Long,
        drawerScrimColor: Long, backgroundColor: Long, contentColor: Long, content: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = composeWith(composer) {
        val background = if (omitted(defaults, 15)) MaterialTheme.colors.background else color(backgroundColor)
        // The snackbarHost, floatingActionButtonPosition, drawerContent, drawerElevation and the
        // three drawer colours are accepted but never passed on. Material's own defaults therefore
        // always apply: its standard SnackbarHost, the end position and no drawer. Material's
        // Scaffold would honour the given values.
        Scaffold(
            modifier = modifier ?: Modifier,
            scaffoldState = scaffoldState ?: androidx.compose.material.rememberScaffoldState(),
            topBar = { if (topBar != null) callContent(topBar) },
            bottomBar = { if (bottomBar != null) callContent(bottomBar) },
            floatingActionButton = { if (floatingActionButton != null) callContent(floatingActionButton) },
            isFloatingActionButtonDocked = isFloatingActionButtonDocked,
            backgroundColor = background,
            contentColor = if (omitted(defaults, 16)) androidx.compose.material.contentColorFor(background) else color(contentColor)
        ) { padding -> callContent<PaddingValues>(content, padding) }
    }
}
