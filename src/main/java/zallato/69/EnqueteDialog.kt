package zallato.`fun`.myroute.view.fragment.spot

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.contents.viewmodel.ContentsViewModel

/**
 * The questionnaire dialog (destination enqueteDialog; its arguments are
 * app.fragment2.EnqueteDialogArgs, which its view model reads).
 */
class EnqueteDialog : DialogFragment() {
    val viewModel by viewModels<ContentsViewModel>()

    companion object {
        /** The questionnaire's languages: those the app resolves its content to (app.core2.resolveLanguage). */
        val supportedLanguages: Set<String> = setOf("ja", "en", "ko", "zh")
    }
}
