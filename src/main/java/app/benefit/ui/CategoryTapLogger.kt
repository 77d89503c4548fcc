/*
 * Turns a tapped category position into a ProductType, emits it to the view model's selected
 * product type, and logs an analytics event with the tapped category's name. The whole step runs
 * once the fragment's view lifecycle is started.
 */
package app.benefit.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStarted
import app.analytics4.AnalyticsLogger
import zallato.`fun`.myroute.view.fragment.benefit.BenefitFragment
import ticket.ProductType

internal suspend fun BenefitFragment.logCategoryTap(
    position: Int,
    categoryNames: List<String>,
) {
    // Position is compared with each ProductType id, so tab order must match those ids; a position
    // matching none emits nothing but is still logged.
    when (position) {
        ProductType.TICKET.id -> {
            getViewModel().selectedProductType.emit(ProductType.TICKET)
        }

        ProductType.RESERVE.id -> {
            getViewModel().selectedProductType.emit(ProductType.RESERVE)
        }

        ProductType.TEMPO.id -> {
            getViewModel().selectedProductType.emit(ProductType.TEMPO)
        }

        ProductType.COUPON.id -> {
            getViewModel().selectedProductType.emit(ProductType.COUPON)
        }

        ProductType.COMMUTER_PASS.id -> {
            getViewModel().selectedProductType.emit(ProductType.COMMUTER_PASS)
        }
    }
    // categoryNames needs an entry at position, or this throws IndexOutOfBoundsException after any
    // emission has already happened.
    AnalyticsLogger.logAreaEvent("tap_otoku_category", null, categoryNames[position])
}

internal suspend fun BenefitFragment.tapCategoryWhenStarted(
    position: Int,
    categoryNames: List<String>,
) {
    // Emission and logging run once when the view lifecycle is at least STARTED; returns when they
    // complete.
    viewLifecycleOwner.whenStarted {
        logCategoryTap(position, categoryNames)
    }
}
