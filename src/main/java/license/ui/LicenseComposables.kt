/*
 * Builds the themed root content for the licenses screen, plus a header-copying callback. The root
 * lambda reads the theme background once and uses it both to color a full-size Surface tagged for
 * tests and to publish it as a semantics property.
 */
package license.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import screens.LicensesApp

internal fun licensesAppContent(enabled: Boolean, text: String): @Composable () -> Unit = {
  LicenseTheme(false, false) {
    // Reusing this value keeps the Surface color and the semantics property the same, and the
    // remember key makes a new TextColorSemantics only when the background changes.
    val background = LocalLicenseColorScheme.current.background
    Surface(
      modifier = Modifier
        .fillMaxSize()
        .testTag("LicenseTheme")
        .semantics(properties = remember(background) { TextColorSemantics(background) }),
      color = background,
    ) {
      // The first argument is null, and text comes before enabled, which is the reverse of this
      // function's parameter order.
      LicensesApp(null, text, enabled)
    }
  }
}

// Copies a header into the builder, optionally leaving out Content-Length.
internal fun headerAppender(skipContentLength: Boolean, builder: nd.n_2): (String, String) -> Unit = { key, value ->
  if (skipContentLength) {
    // The match is exact and case-sensitive, so a key such as content-length is still copied.
    if (key != "Content-Length") {
      builder.f(key, value)
    }
  } else {
    builder.f(key, value)
  }
}
