/*
 * Returns padded content that chooses what fills the screen. When hasLicenses is false it shows a
 * no-licenses message, and otherwise the view follows the current LicenseListState. Loading shows
 * a centered spinner, an error shows its message in the theme error color, and loaded data becomes
 * a scrolling list of clickable rows.
 */
package license.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal fun LicenseListContent(
  hasLicenses: Boolean,
  onLicenseClick: (Int) -> Unit,
  state: State<LicenseListState>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
  Box(Modifier.padding(innerPadding).fillMaxSize()) {
    // This check takes precedence over the state, so even a loaded state shows only the message
    // when hasLicenses is false.
    if (!hasLicenses) {
      Text(
        text = stringResource(jp.co.toyota.myroute.R.string.no_licenses_available),
        modifier = Modifier.align(Alignment.Center),
      )
    } else {
      // Reading state.value here makes the content recompose whenever the state changes.
      when (val pagingState = state.value) {
        is LicenseListLoading -> {
          CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
          )
        }

        is LicenseListError -> {
          Text(
            text = pagingState.message,
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colorScheme.error,
          )
        }

        is LicenseListLoaded -> {
          LazyColumn(Modifier.fillMaxSize()) {
            // Each row reports its position, so with three licenses, tapping the second row calls
            // onLicenseClick(1).
            items(pagingState.licenses.size) { index ->
              Text(
                text = pagingState.licenses[index],
                modifier = Modifier.clickable { onLicenseClick(index) },
              )
            }
          }
        }
      }
    }
  }
}
