package app.galdebex.confirmation

import androidx.compose.runtime.Composable

import app.compose.util.DialogScope

import app.ui7.AttachmentList
import app.ui7.CompanyInfoSection
import app.ui7.PersonalInfoSection

// Content of one info section; kind picks which part of the ui state is shown.
class InfoSectionLambda(private val uiState: CPApplicationConfirmationUiState, private val kind: Int) {
    @Composable
    operator fun invoke(dialogScope: DialogScope) {
        // Only 0 and 1 pick attachments and company info; any other kind, negatives included,
        // shows the personal info section.
        when (kind) {
            0 -> {
                AttachmentList(certificateInfo = uiState.certificateInfo)
            }

            1 -> {
                CompanyInfoSection(galdeBexInfo = uiState.cpInfo)
            }

            else -> {
                PersonalInfoSection(userInfo = uiState.userInfo)
            }
        }
    }
}
