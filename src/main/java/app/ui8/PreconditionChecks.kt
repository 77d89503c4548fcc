/*
 * Holds argument checks that throw with formatted messages, plus a Compose screen that lists
 * licenses from a SessionHolder. The index and range checks build their messages with
 * Preconditions.format and badPositionMessage. A negative size becomes an IllegalArgumentException
 * raised while the message is built. LicensesScreen collects uiState, so each new emission
 * recomposes the list inside a Scaffold with a top bar.
 */
package app.ui8

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import license.ui.LicenseListContent
import app.license.LicenseTopBar
import license.ui.SessionHolder
import dagger.hilt.internal.Preconditions

/**
 * Valid indices run from 0 to size - 1; for example, index 3 with size 3 fails with "index (3)
 * must be less than size (3)".
 */
fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        val message = if (index < 0) {
            Preconditions.format("%s (%s) must not be negative", "index", index)
        } else if (size < 0) {
            // This branch runs only for a non-negative, out-of-range index, so a negative size
            // surfaces as IllegalArgumentException rather than an index error.
            throw IllegalArgumentException("negative size: $size")
        } else {
            Preconditions.format("%s (%s) must be less than size (%s)", "index", index, size)
        }
        throw IndexOutOfBoundsException(message)
    }
}

@Composable
fun LicensesScreen(
	state: SessionHolder,
	title: String,
	onNavigationIconClick: () -> Unit,
	onLicenseClick: (String) -> Unit,
	canNavigate: Boolean,
) {
	val licenses by state.uiState.collectAsState()

	Scaffold(
		topBar = {
			LicenseTopBar(
				title = title,
				onNavigationIconClick = onNavigationIconClick,
			)
		},
	) { innerPadding ->
		LicenseListContent(
			licenses = licenses,
			canNavigate = canNavigate,
			onLicenseClick = onLicenseClick,
			contentPadding = innerPadding,
		)
	}
}

fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
    // Unlike checkIndex, endIndex may equal size: start 2, end 5, size 5 passes, while end 6 is
    // reported against the end index.
    if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
        throw IndexOutOfBoundsException(
            if (startIndex < 0 || startIndex > size) {
                badPositionMessage(startIndex, size, "start index")
            } else if (endIndex < 0 || endIndex > size) {
                badPositionMessage(endIndex, size, "end index")
            } else {
                Preconditions.format("end index (%s) must not be less than start index (%s)", endIndex, startIndex)
            }
        )
    }
}

fun checkState(text: String, coerced: Boolean) {
    if (!coerced) {
        throw IllegalStateException(text)
    }
}

fun badPositionMessage(index: Int, size: Int, desc: String): String =
    if (index < 0) {
        Preconditions.format("%s (%s) must not be negative", desc, index)
    } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    } else {
        Preconditions.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
