package app.galdebex.confirmation

import app.ui7.AppDetailsUtils
import app.galdebex.CPUserInfo
import app.galdebex.ui2.GaldeBexInfo
import app.ui7.RoomCoroutines
import galdebex.CPDetailItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * CPApplicationConfirmationViewModel's init launch: reads the application saved for its passCd
 * (the pass, its setting items, the user info and the certificate items) into the state. The rows
 * stay; the submit clears them.
 */
internal class ApplicationLoadTask(
    private val viewModel: CPApplicationConfirmationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val passCd = viewModel.args.passCd
        val (info, user) = RoomCoroutines.withTransactionSuspend(repository.galdeBexDao.database, readOnly = true, inTransaction = false) {
            it.getInfo(passCd) to it.getSavedRoute(passCd)
        }
        val items = repository.observeRoutes(passCd).map { CPDetailItem(it.itemNumber, it.itemName, it.selectedOptionNumber, it.inputValue) }
        val certificates = repository.observeCommuterPasses(passCd)
        viewModel.mutableState.update {
            it.copy(
                cpInfo = GaldeBexInfo(info?.companyName.orEmpty(), info?.routeName.orEmpty(), info?.price ?: 0, items),
                // The gender option numbers the application request sends: 1 male, 2 female.
                userInfo = user?.let { AppDetailsUtils.toAppDetailsModel(it) } ?: CPUserInfo(),
                certificateInfo = CPConfirmationCertificateInfo(certificates),
                showCertificateInfo = certificates.isNotEmpty(),
            )
        }
    }
}
