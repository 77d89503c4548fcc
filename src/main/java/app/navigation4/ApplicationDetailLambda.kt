/*
 * One Compose-style callback class whose kind field picks its role, so a single class serves as
 * the theme root, the themed screen content and the purchase callback. Kind 0 wraps a kind-1
 * instance as content for AppTheme, and kind 1 builds the screen's three callbacks and hands them
 * to ApplicationScreen. One of those callbacks is a kind-2 instance, whose branch navigates with
 * the id and name the screen passes in. Every instance built here shares the same fragment.
 */
package app.navigation4

import app.core2.FragmentExtensions
import app.directions.CPDirections
import app.ui7.ApplicationStatusScreenKt
import app.ui8.ThemeKt
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.benefit.galdebex.applicationDetail.CPApplicationDetailFragment
import androidx.compose.runtime.Composer

class ApplicationDetailLambda(private val fragment: CPApplicationDetailFragment, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 0 and 1 expect a composer and an Int of change flags; any kind other than 0 or 1
        // takes the else branch and expects two Strings.
        when (this.kind) {
            0 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // The content lambda is a new kind-1 instance on the same fragment, passed
                    // through c3.h_2.f before AppTheme gets it.
                    ThemeKt.AppTheme(c3.h_2.f(-2119926343, ApplicationDetailLambda(this.fragment, 1), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            1 -> {
                val composer = p1 as s2.i0_2
                val changed = p2 as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val fragment = this.fragment
                    // Remembered callbacks are recreated when the fragment instance changes
                    val fragmentChanged = composer.changedInstance(fragment)
                    // The three read-and-update pairs use consecutive remembered slots, so their
                    // order must stay the same on every composition or each callback would be read
                    // back from another's slot.
                    var navAction: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (fragmentChanged || navAction === empty) {
                        navAction = CPDetailNavAction(fragment, 0)
                        composer.updateRememberedValue(navAction)
                    }
                    val fragmentChanged1 = composer.changedInstance(fragment)
                    var purchaseAction: Any? = composer.rememberedValue()
                    if (fragmentChanged1 || purchaseAction === empty) {
                        // The purchase callback is this class again with kind 2, so the screen's
                        // call with an id and a name runs the else branch below.
                        purchaseAction = ApplicationDetailLambda(fragment, 2)
                        composer.updateRememberedValue(purchaseAction)
                    }
                    val fragmentChanged2 = composer.changedInstance(fragment)
                    var secondNavAction: Any? = composer.rememberedValue()
                    if (fragmentChanged2 || secondNavAction === empty) {
                        secondNavAction = CPDetailNavAction(fragment, 1)
                        composer.updateRememberedValue(secondNavAction)
                    }
                    ApplicationStatusScreenKt.ApplicationScreen(
                        null,
                        navAction as Function0<*>,
                        purchaseAction as Function2<*, *, *>,
                        secondNavAction as Function0<*>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            else -> {
                // A call with anything but two Strings fails here with a ClassCastException.
                val applicationId = p1 as String
                val galdeBexName = p2 as String
                val directions = CPDirections(applicationId, galdeBexName, 2)
                // Navigation goes through FragmentExtensions.navigateSafely together with the
                // detail fragment's id rather than through the NavController directly.
                FragmentExtensions.navigateSafely(this.fragment, R.id.cpApplicationDetailFragment, directions)
                return Unit
            }
        }
    }
}
