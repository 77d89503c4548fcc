package app.ui3

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

/** The snackbar that AppSnackbarHost shows: the message, with its action and close button when the data asks for them. */
val closeLambda: @Composable (SnackbarData) -> Unit = { data -> Snackbar(data) }

/** The snackbar of AppSnackbarHostDefault, the same one. */
val defaultCloseLambda: @Composable (SnackbarData) -> Unit = closeLambda
