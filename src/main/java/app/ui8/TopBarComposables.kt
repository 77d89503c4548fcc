/*
 * Composes a top bar and content driven by a session state flow, and renders text with URLs turned
 * into tappable links. NavigationIcon collects the holder's state, picks one item from it and
 * reports that item back to the holder each time the choice changes. objectsEqual is a standalone
 * null-tolerant equality check.
 */
package app.ui8

import android.util.Patterns
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import license.ui.SessionHolder
import license.ui.SessionSuccessState
import java.util.regex.Matcher

object TopBarComposables {
    @Composable
    fun NavigationIcon(navIconResId: Int, purchaseController: SessionHolder, onNavigationIconClick: () -> Unit) {
        val state = purchaseController.uiState.collectAsState()
        val isAnimating = remember { mutableStateOf<Any?>(null) }
        // The item is null when the state is not a SessionSuccessState, has no items, or has no
        // entry at index navIconResId.
        val currentIconResId = (state.value as? SessionSuccessState)?.items?.getOrNull(navIconResId)

        // Keyed on the chosen item, so onItemShown runs once at first composition and again only
        // when the item changes, including a change to null.
        LaunchedEffect(currentIconResId) {
            purchaseController.onItemShown(currentIconResId, isAnimating)
        }
        Scaffold(
            topBar = { NavigationTopBar(currentIconResId, onNavigationIconClick) },
            content = { NavigationContent(currentIconResId, state, isAnimating) }
        )
    }

    /**
     * The same reference, or both null, gives true. Otherwise equals decides, and a null first
     * argument gives false: ("a", null) gives false, and two equal strings that are different
     * objects give true.
     */
    fun objectsEqual(first: Any?, second: Any?): Boolean {
        if (first !== second) {
            return first != null && first == second
        }
        return true
    }

    @Composable
    fun LinkifiedText(modifier: Modifier, text: String) {
        // LocalTextStyleを受け取る
        val textStyle = LocalTextStyle.current

        // テーマ色を取得
        val theme = LocalContentColor.current.value

        // URL正規表現
        val matcher: Matcher = Patterns.WEB_URL.matcher(text)

        // URLを含むannotatedStringを作成
        var lastIndex = 0
        // The string is rebuilt only when the text or the content colour changes. Otherwise the
        // remembered result is reused and the matcher built above is never run.
        val annotatedString = remember(text, theme) {
            buildAnnotatedString {
                while (matcher.find()) {
                    append(text.substring(lastIndex, matcher.start()))

                    val url = matcher.group()

                    pushLink(
                        LinkAnnotation.Url(
                            url = url,
                            styles = TextLinkStyles(
                                style = SpanStyle(
                                    color = Color(theme),
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        )
                    )
                    append(url)
                    pop()

                    // Advancing past the match keeps the next plain-text slice from repeating the
                    // URL.
                    lastIndex = matcher.end()
                }
                // This adds the text after the last URL, or the whole text when nothing matched.
                append(text.substring(lastIndex))
            }
        }

        // テキストを表示
        Text(
            text = annotatedString,
            style = textStyle,
            modifier = modifier
        )
    }
}
