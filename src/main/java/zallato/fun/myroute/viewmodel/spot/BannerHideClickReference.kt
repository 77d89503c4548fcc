/*
 * Wraps the view model's banner-hide handler as a no-argument callback.
 */
package zallato.`fun`.myroute.viewmodel.spot

class BannerHideClickReference(private val viewModel: BrivoZoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.callOnBannerHideClick()
    }
}
