/*
 * Wraps the view model's maintenance-notice poster as a callback that takes a notice model.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Re.NoticeUiModel

class MaintenanceNoticeReference(private val viewModel: BrivoZoViewModel) :
    (NoticeUiModel) -> Unit {
    override fun invoke(notice: NoticeUiModel) {
        viewModel.callPostMaintenanceNotice(notice)
    }
}
