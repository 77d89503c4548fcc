package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/** A chat bubble's width: at most four fifths of a phone's width. */
fun Modifier.chatBubbleWidth(): Modifier = widthIn(max = 280.dp)

/**
 * The inquiry chat's content, drawn from InquiryChatViewModel: the earlier page's load while there is one; the messages (ChatMessageViews), or the desk's greeting when there are none; a message that
 * could not be sent; and the input bar (ChatInputBar), which sends the typed text.
 */
@Composable
fun InquiryChatContent(viewModel: InquiryChatViewModel) {
    val state by viewModel.uiState.collectAsState()
    var failure by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event -> if (event is Intro) failure = event.message }
    }
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            if (state.hasMore && !state.isLoadingMore) {
                TextButton(onClick = { viewModel.onAction(InquiryChatAction.LoadMore) }) { Text(stringResource(R.string.account_chat_load_earlier)) }
            }
            if (state.messageList.isEmpty() && !state.isInitialLoading) {
                Text(stringResource(R.string.ma_contact_person_will_assist), Modifier.padding(top = 32.dp))
                Text(stringResource(R.string.ma_send_inquiry_in_message), Modifier.padding(top = 8.dp))
            }
            state.messageList.forEach { message -> renderChatMessage(message, Modifier.padding(vertical = 8.dp)) }
        }
        failure?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        renderInput(viewModel.textFieldState, state.isSending, { failure = null; viewModel.onAction(InquiryChatAction.Send) })
    }
}
