/*
 * Renders one chat message as a bubble and turns any http or https URLs in its text into
 * underlined clickable links. renderChatMessage uses a right-aligned accent bubble for user
 * messages, and for all others a left-side bubble with a sender name and an avatar. Both paths
 * hand the text, timestamp and colors to renderLinkifiedText, which builds the annotated string
 * and puts the timestamp under it. The two paths differ only in bubble shape, colors and the
 * surrounding layout.
 */
package app.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import kotlin.text.Regex
import app.ui8.chatAccent
import app.ui8.chatBorder
import app.ui8.chatOnAccent
import app.ui8.chatSenderNameColor
import app.ui8.chatSenderNameStyle
import app.ui8.chatSurface
import app.ui8.chatText
import app.ui8.chatTimestampColor
import app.ui8.chatTimestampStyle
import app.ui8.chatUserTimestampColor

/**
 * Matches the scheme and then every following non-whitespace character, so a match can run into
 * trailing punctuation; renderLinkifiedText trims that off.
 */
val URL_PATTERN = Regex("https?://\\S+")

@Composable
fun renderChatMessage(
    message: ChatMessageUiModel,
    modifier: Modifier = Modifier
) {
    when {
        message.isFromUser -> renderUserMessage(message, modifier)
        else -> renderAssistantMessage(message, modifier)
    }
}

@Composable
fun renderUserMessage(message: ChatMessageUiModel, modifier: Modifier = Modifier) {
    // Arrangement.End pushes the bubble to the right edge. The shape's corners run top-start,
    // top-end, bottom-end, bottom-start, so only the bottom-end corner is tight (4dp).
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        renderLinkifiedText(
            text = message.text,
            timestampLabel = message.timestampLabel,
            textColor = MaterialTheme.colors.chatOnAccent,
            timestampColor = MaterialTheme.colors.chatUserTimestampColor,
            linkColor = MaterialTheme.colors.chatOnAccent,
            modifier = Modifier
                .chatBubbleWidth()
                .background(
                    MaterialTheme.colors.chatAccent,
                    RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp)
                ),
        )
    }
}

@Composable
fun renderAssistantMessage(message: ChatMessageUiModel, modifier: Modifier = Modifier) {
    // One shape shared by the border and the background keeps the outline on the fill. Its tight
    // 6dp corner is the bottom-start one, next to the avatar.
    val bubbleShape = RoundedCornerShape(16.dp, 16.dp, 16.dp, 6.dp)
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The 44dp start inset equals the 36dp avatar plus the 8dp gap before the bubble, which
        // lines the name up with the bubble's edge.
        Text(
            text = stringResource(R.string.ma_contact_person),
            modifier = Modifier.padding(start = 44.dp, bottom = 4.dp),
            color = MaterialTheme.colors.chatSenderNameColor,
            style = MaterialTheme.typography.chatSenderNameStyle
        )
        // Bottom alignment keeps the avatar level with the bottom of the bubble as the bubble
        // grows taller.
        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(MaterialTheme.colors.chatSurface, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_myroute),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            Box(modifier = Modifier.padding(start = 8.dp)) {
                renderLinkifiedText(
                    text = message.text,
                    timestampLabel = message.timestampLabel,
                    textColor = MaterialTheme.colors.chatText,
                    timestampColor = MaterialTheme.colors.chatTimestampColor,
                    linkColor = MaterialTheme.colors.chatAccent,
                    modifier = Modifier
                        .border(1.dp, MaterialTheme.colors.chatBorder, bubbleShape)
                        .chatBubbleWidth()
                        .background(MaterialTheme.colors.chatSurface, bubbleShape)
                )
            }
        }
    }
}

@Composable
fun renderLinkifiedText(
    text: String,
    timestampLabel: String,
    textColor: Color,
    timestampColor: Color,
    linkColor: Color,
    modifier: Modifier = Modifier
) {
    // Padding is added after the caller's modifier, so the caller's background and border enclose
    // the padding.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.End
    ) {
        // Keyed on text and linkColor, the string is rebuilt only when one of them changes.
        val annotatedText: AnnotatedString = remember(text, linkColor) {
            buildAnnotatedString {
                // cursor is the index in text up to which content has already been appended.
                var cursor = 0
                URL_PATTERN.findAll(text).forEach { match ->
                    val raw = match.value
                    // Trailing punctuation, including full-width marks, is not part of the link.
                    val trimmed = raw.trimEnd { it in ".,!?;:)]}>\"'\u3002\u3001\uff09\u300d\u300f" }
                    val start = match.range.first
                    val end = start + trimmed.length
                    // Matches come in order without overlap, and end never passes a match's end,
                    // so cursor is at most start and this substring is the plain text since the
                    // previous link.
                    append(text.substring(cursor, start))
                    // With no listener given, a LinkAnnotation.Url makes the span clickable and
                    // opens trimmed through the composition's UriHandler.
                    withLink(
                        LinkAnnotation.Url(
                            trimmed,
                            TextLinkStyles(
                                SpanStyle(
                                    color = linkColor,
                                    textDecoration = TextDecoration.Underline
                                )
                            )
                        )
                    ) {
                        append(trimmed)
                    }
                    cursor = end
                }
                // Appends the tail after the last link. With no matches, cursor is still 0 and the
                // whole text is appended here.
                if (cursor < text.length) append(text.substring(cursor))
            }
        }

        // textColor colors the plain text only; link spans keep linkColor from their own style.
        Text(
            text = annotatedText,
            color = textColor,
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = timestampLabel,
            modifier = Modifier.align(Alignment.End),
            color = timestampColor,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.chatTimestampStyle
        )
    }
}
