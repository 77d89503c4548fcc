/*
 * Holds the selection state for an about/support menu and builds support page URIs tagged with an
 * inquiry id. The UI observes one StateFlow whose value carries the click callbacks. Each
 * callback, like the public showSupport, only replaces selectedItem via update. At construction a
 * coroutine assembles the inquiry id from the repository's recent ids, and buildSupportUri reads
 * whatever value that coroutine has stored so far.
 */
package zallato.`fun`.myroute.viewmodel.account.about

import Cg.launch
import Fg.MutableStateFlow
import Fg.asStateFlow
import Fg.update
import Mc.AppStateHelper
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.repository.ConfidentialInfoRepository

class JaltaVikViewModel(
    private val confidentialInfoRepository: ConfidentialInfoRepository,
) : ViewModel() {
    /**
     * isJapan is read once here and never recomputed. The callbacks are references bound to this
     * instance, so the UI can reach the private handlers only through the state object.
     */
    private val uiState = MutableStateFlow(
        JaltaVikUiState(
            isJapan = AppStateHelper.MobilitySettings.getResidenceCountry() == ResidenceCountries.JAPAN,
            onClickHelpTitle = ::onClickHelpTitle,
            onClickAgreementTitle = ::onClickAgreementTitle,
            onClickSoftwareLicenseTitle = ::onClickSoftwareLicenseTitle,
            onClickHowToUseAppTitle = ::onClickHowToUseAppTitle,
            onClickGuidanceTitle = ::onClickGuidanceTitle,
            onClickToyotaAccountCenter = ::onClickToyotaAccountCenter,
            onClickVersionName = ::onClickVersionName,
        )
    )
    /**
     * Read-only view for the UI; StateFlow skips values equal to the current one, so choosing the
     * item that is already selected emits nothing.
     */
    val uiState_ = uiState.asStateFlow()

    fun showSupport() {
        uiState.update {
            it.copy(selectedItem = Item.Support)
        }
    }

    private fun onClickGuidanceTitle() {
        uiState.update {
            it.copy(selectedItem = Item.Guidance)
        }
    }

    private fun onClickHelpTitle() {
        uiState.update {
            it.copy(selectedItem = Item.Help)
        }
    }

    private fun onClickAgreementTitle() {
        uiState.update {
            it.copy(selectedItem = Item.Agreement)
        }
    }

    private fun onClickSoftwareLicenseTitle() {
        uiState.update {
            it.copy(selectedItem = Item.SoftwareLicense)
        }
    }

    private fun onClickHowToUseAppTitle() {
        uiState.update {
            it.copy(selectedItem = Item.HowToUseApp)
        }
    }

    private fun onClickToyotaAccountCenter() {
        uiState.update {
            it.copy(selectedItem = Item.ToyotaAccountCenter)
        }
    }

    private fun onClickVersionName() {
        uiState.update {
            it.copy(selectedItem = Item.VersionName)
        }
    }

    /**
     * Empty until makeInquiryId's coroutine assigns it, so a buildSupportUri call made earlier
     * sends an empty Inquiry_id.
     */
    private var inquiryId: String = ""

    // Inquiry id: version, "_guest" for guests, then the recent ids joined with "_"
    private fun makeInquiryId() {
        viewModelScope.launch {
            val inquiryId = StringBuilder("4.30.1").apply {
                // For guests the argument expression also appends "_guest" to the builder, before
                // the repository call returns.
                val recentInquiryIds = confidentialInfoRepository.getRecentInquiryIds(
                    if (AppStateHelper.MobilitySettings.isLoggedIn()) {
                        5
                    } else {
                        append("_guest")
                        4
                    }
                )

                for (index in recentInquiryIds.indices) {
                    // A guest's first id gets no separator: ids x and y give "4.30.1_guestx_y",
                    // while a logged-in user gets "4.30.1_x_y".
                    if (AppStateHelper.MobilitySettings.isLoggedIn() ||
                        0 != index
                    ) {
                        append("_")
                    }
                    append(recentInquiryIds[index])
                }
            }.toString()
            this@JaltaVikViewModel.inquiryId = inquiryId
        }
    }


    fun buildSupportUri(supportPath: String): Uri {
        return Uri.parse("https://www.app-portal.example/app-contents/$supportPath")
            .buildUpon()
            .appendQueryParameter("Inquiry_id", inquiryId)
            .build()
    }

    /**
     * Kotlin runs initializers in declaration order, so this runs after inquiryId is set to "" and
     * that default cannot overwrite the coroutine's result.
     */
    init {
        makeInquiryId()
    }

    companion object
}
