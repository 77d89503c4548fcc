/*
 * Supplies the settings screen content as a function with a composable's shape. invoke wraps
 * PurchaseFlowScreen in AppTheme and wires its back, next and navigate-next callbacks to the
 * fragment.
 */
package app.galdebex.settings

import zallato.`fun`.myroute.feature.benefit.galdebex.settings.PriveLixSettingsFragment
import kotlin.Unit
import androidx.compose.runtime.Composer
import app.core.navigateTo
import app.ui.common.AppTheme
import app.ui.common.PurchaseFlowScreen
import jp.co.toyota.myroute.R

class SettingsLambda(private val fragment: PriveLixSettingsFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(parent: Composer, composable: Int) {
        parent.AppTheme {
            parent.PurchaseFlowScreen(
                onBackClick = fragment::onBack,
                onNavigateNext = { passCode, price ->
                    fragment.navigateTo(R.id.priveLixSettingsFragment) {
                        ActionSettingsToPriveLixUserInfoFragment(
                            passCd = passCode,
                            price = price
                        )
                    }
                },
                onNext = fragment::onNext
            )
        }
    }
}
