/*
 * Opens three shared dialogs over the home and checks what each shows and what it hands back. The
 * image popup is opened through showImagePopupDialog, the account alert through a deeplink-dialog
 * URI, and the custom-layout dialog by its destination id with a bundle. home() clears the
 * walk-through flag before AppLauncher.start so the app opens at the home. Answers are read from
 * the savedStateHandle of the entry that is current once the dialog has closed, under the key the
 * opener passed.
 */
package zallato.`fun`.myroute.feature.base.view.fragment.common

import AppLauncher
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import app.core2.showImagePopupDialog
import app.prefs.AppPreference
import app.sign.Sign
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun home(): Pair<FragmentActivity, NavHostFragment> {
        AppPreference().isGoToWalkThroughPage = false
        // The cast relies on the launched activity being a FragmentActivity, which is needed to
        // reach its fragments.
        val activity = AppLauncher.start() as FragmentActivity
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
    }

    /** The sign-up's image popup (the app's showImagePopupDialog deep link): its title and button; OK hands true back under its key. */
    @Test
    fun theImagePopupShowsItsTextsAndAnswersUnderItsKey() {
        val (activity, host) = home()
        // The host's last child fragment is taken as the screen on show. The popup is opened from
        // it, as a screen would open it.
        val screen = host.childFragmentManager.fragments.last()
        // The title and button text come from the same string resources the test later looks for
        // in the visible text.
        screen.showImagePopupDialog(
            imageResId = 2131165795,
            title = screen.getString(R.string.dialog_member_register_done_title),
            actionButton = screen.getString(R.string.dialog_ok_button),
            resultKey = "sign_up_done_result_key",
        )
        AppLauncher.idle()
        assertEquals(R.id.commonImagePopupDialog, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.contains(activity.getString(R.string.dialog_member_register_done_title)))
        AppLauncher.tap(activity, activity.getString(R.string.dialog_ok_button))
        // OK pops the dialog, so the current entry is the screen beneath it. Its handle holds true
        // under the given key.
        assertEquals(true, host.navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("sign_up_done_result_key"))
        assertFalse(host.navController.currentDestination?.id == R.id.commonImagePopupDialog)
    }

    /** The account dialog deep link (the two-factor setting's request for a phone number): message and buttons; cancel answers Negative. */
    @Test
    fun theAlertWithTitleIconShowsItsMessageAndAnswersTheTappedButton() {
        val (activity, host) = home()
        // Each id in the query comes from R at build time, so the link stays in step with the
        // resources. resultKey names the entry the answer is read from after cancel.
        val link = "deeplink-dialog://accountDialog?titleIconResId=0&titleResId=0" +
            "&messageResId=${R.string.ma_dialog_setting_registration_two_factor_request_phone_number}" +
            "&positiveButtonResId=${R.string.ma_setting_registration_set_two_factor_phone_number}" +
            "&negativeButtonResId=${R.string.ma_common_cancel_button}" +
            "&overrideThemeResId=${R.style.Theme_Myroute_Dialog_MainComponent}&resultKey=2-factor auth not applicable"
        // With no action and no MIME type, the request is matched by its URI alone.
        host.navController.navigate(NavDeepLinkRequest(Uri.parse(link), null, null))
        AppLauncher.idle()
        assertEquals(R.id.alertWithTitleIconDialog, host.navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf(
            activity.getString(R.string.ma_dialog_setting_registration_two_factor_request_phone_number),
            activity.getString(R.string.ma_setting_registration_set_two_factor_phone_number),
        )))
        AppLauncher.tap(activity, activity.getString(R.string.ma_common_cancel_button))
        // The cancel button's answer is stored as Sign.Negative on the entry left on top.
        assertEquals(Sign.Negative, host.navController.currentBackStackEntry?.savedStateHandle?.get<Sign>("2-factor auth not applicable"))
    }

    /** The custom-layout dialog shows the layout it is given; its named button closes it. */
    @Test
    fun theCustomLayoutDialogShowsItsLayoutAndItsButtonClosesIt() {
        val (activity, host) = home()
        // layoutResId selects the layout the dialog inflates, and buttonResId names the view in it
        // that closes the dialog.
        host.navController.navigate(R.id.customLayoutDialog, bundleOf("layoutResId" to R.layout.dialog_login_only, "buttonResId" to R.id.dialogCancel))
        AppLauncher.idle()
        // Text from the given layout shows it was the one inflated.
        assertTrue(AppLauncher.visibleText(activity).contains(activity.getString(R.string.dialog_limit_guest_function_induction_action_button)))
        AppLauncher.tap(activity, activity.getString(R.string.cancel))
        // The dialog counts as closed once it is no longer the current destination.
        assertFalse(host.navController.currentDestination?.id == R.id.customLayoutDialog)
    }
}
