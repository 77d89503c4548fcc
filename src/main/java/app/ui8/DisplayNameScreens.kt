/*
 * Draws the display-name edit screen from a ProfileSettingUiState: a top bar with back and save,
 * then a scrollable form with a title, a name field and an error line. The screen keeps no form
 * state of its own, because edits leave through onDisplayNameChange and the caller feeds the new
 * value back through uiState. The class also declares abstract comparison, move and change hooks
 * over PendingFuture, FutureListener and FutureWaiter values, which a subclass must supply.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appbar.TopBar
import appbar.TopBarAction
import futures.FutureListener
import futures.FutureWaiter
import futures.PendingFuture
import jp.co.toyota.myroute.R
import profile.ProfileSettingActions
import profile.setting.ProfileSettingUiState

abstract class DisplayNameScreens {

    companion object {
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun DisplayNameScreen(
            uiState: ProfileSettingUiState,
            onBackClick: () -> Unit,
            onSaveClick: () -> Unit,
            onDisplayNameChange: (String) -> Unit,
            modifier: Modifier = Modifier
        ) {
            Column(
                modifier = modifier.fillMaxSize()
            ) {
                val topBarTitle = stringResource(R.string.profile_title)
                val backIcon = painterResource(R.drawable.ic_common_back)
                val saveButtonText = stringResource(R.string.ma_common_finish)
                // Save is enabled only when both flags allow it; for example, canSave true with
                // isLoading true still gives a disabled button.
                val isSaveEnabled = uiState.canSave
                val isLoading = uiState.isLoading
                // action serves as the validation result: any value other than OK marks the field
                // as an error and adds the message line below it.
                val errorType = uiState.action

                TopBar(
                    topBarTitle,
                    onBackClick,
                    navigationIcon = backIcon,
                    action = TopBarAction(saveButtonText, onSaveClick, isSaveEnabled && !isLoading)
                )

                // The inner Column scrolls vertically, so form content taller than the space under
                // the top bar can still be reached.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.background_common))
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    ) {
                        Spacer(modifier = Modifier.height(40.dp))
                        Text(
                            text = stringResource(R.string.ma_profile_display_name_title),
                            modifier = Modifier.padding(start = 15.dp),
                            style = TextStyle(
                                color = colorResource(R.color.light_gray_500),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The field gets enabled = false while isLoading is true, in step with the
                        // disabled save button.
                        DisplayNameTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
                            value = uiState.displayName,
                            onValueChange = onDisplayNameChange,
                            isError = errorType != ProfileSettingActions.OK,
                            enabled = !isLoading
                        )

                        // エラーメッセージの表示
                        if (errorType != ProfileSettingActions.OK) {
                            // Only LENGTH_LIMIT has its own text. Every other non-OK action still
                            // renders the Text line, but with an empty string, so the field shows
                            // its error state with no visible message.
                            val errorMessage = when (errorType) {
                                ProfileSettingActions.LENGTH_LIMIT ->
                                    stringResource(R.string.ma_profile_name_error_length_limit)

                                else -> ""
                            }
                            Text(
                                text = errorMessage,
                                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                                color = MaterialTheme.colorScheme.errorText,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * These are abstract hooks for a subclass to implement, and nothing in this class calls them.
     */
    abstract fun areItemsSame(
        oldItem: PendingFuture,
        newItem: FutureListener?,
        areItemsTheSame: FutureListener?
    ): Boolean

    abstract fun areContentsSame(oldItem: PendingFuture, oldIndex: Any?, dataSource: Any?): Boolean

    abstract fun arePayloadsSame(oldItem: PendingFuture, oldIndex: FutureWaiter?, newIndex: FutureWaiter?): Boolean

    abstract fun onItemMoved(oldIndex: FutureWaiter, newIndex: FutureWaiter?)

    abstract fun onItemChanged(oldPosition: FutureWaiter, callback: Thread?)


}
