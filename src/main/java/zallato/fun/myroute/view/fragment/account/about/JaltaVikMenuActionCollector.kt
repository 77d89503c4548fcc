/*
 * Opens what the about screen's posted menu action asks for, then sets the action back to None.
 * invoke reads the fragment from the first constructor value and the UI state from the second, and
 * checks the action against each case in turn. Depending on the case it navigates to a web page
 * destination, starts an activity, or copies the version code. A None or unmatched action only
 * falls through to the reset, which clears the key that the content's LaunchedEffect watches.
 */
package zallato.`fun`.myroute.view.fragment.account.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.navigation.fragment.findNavController
import app.jaltavik.JaltaVikAction
import app.jaltavik.JaltaVikUiState
import app.navigation.args.ActionJaltaVikToWebFragment
import app.ui8.EventLogger.logExternalService
import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.mapimage.MapHelpers.newActionItem
import shared.AppColorPalettes
import util.OssLicensesTheme

/**
 * app.about.compose.ActionSuspendLambda's kind 0, moved out: opens what the about screen's menu entry asks for (the
 * help and agreement pages, the licences list, how to use the app, the guidance link, the account site, the version
 * code) and clears the action. The common web page's directions are app.mapimage's newActionItem.
 */
class JaltaVikMenuActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    /**
     * Both constructor values are untyped, so a state that is not the fragment or a target that is
     * not the UI state throws ClassCastException before any case runs.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as JaltaVikFragment
        val action = (target as JaltaVikUiState).action
        if (action == JaltaVikAction.Help) {
            val viewModel = fragment.viewModel
            val supportPath = fragment.getString(R.string.support_help)
            // The help address is the portal's contents path plus the support_help string, with
            // the view model's inquiry id added by the builder as an encoded Inquiry_id query
            // parameter. With a path of help and an id of 42, it ends in help?Inquiry_id=42.
            val uri = Uri.parse("https://www.app-portal.example/app-contents/" + supportPath).buildUpon()
                .appendQueryParameter("Inquiry_id", viewModel.inquiryId).build()
            fragment.findNavController().navigate(ActionJaltaVikToWebFragment(uri.toString(), null))
        } else if (action == JaltaVikAction.Agreement) {
            val url = "https://www.app-portal.example/app-contents/" +
                fragment.requireContext().getString(R.string.support_using_agreement)
            fragment.findNavController().navigate(ActionJaltaVikToWebFragment(url, null))
        } else if (action == JaltaVikAction.SoftwareLicense) {
            val palette = AppColorPalettes.current()
            val primary = palette.primary
            val onPrimary = palette.onPrimary
            val surface = palette.surface
            val onSurface = palette.onSurface
            // A single light scheme is built from the app palette. Background comes from the
            // palette's background, while onBackground reuses onSurface and surfaceContainer
            // reuses surface.
            val colorScheme = lightColorScheme(
                primary = primary,
                onPrimary = onPrimary,
                background = palette.background,
                onBackground = palette.onSurface,
                surface = surface,
                onSurface = onSurface,
                surfaceContainer = surface
            )
            val typography = Typography()
            // The same scheme fills both the light and dark slots, and all three theme values are
            // assigned before the licence activity is started.
            OssLicensesTheme.lightColors = colorScheme
            OssLicensesTheme.darkColors = colorScheme
            OssLicensesTheme.typography = typography
            OssLicensesMenuActivity.d_3 = fragment.getString(R.string.my_route_software_license)
            fragment.startActivity(Intent(fragment.activity, OssLicensesMenuActivity::class.java))
        } else if (action == JaltaVikAction.HowToUseApp) {
            val url = fragment.requireContext().getString(R.string.url_support_how_to_use_app)
            // newActionItem builds the web page directions from the how-to-use URL and its screen
            // title.
            val directions = newActionItem(
                url,
                fragment.getString(R.string.ma_my_route_how_to_use_app)
            )
            fragment.findNavController().navigate(directions)
        } else if (action == JaltaVikAction.Guidance) {
            val url = fragment.requireContext().getString(R.string.twitter)
            fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            // The logged title is the help and instructions heading, and logging runs only after
            // startActivity returns.
            val title = fragment.getString(R.string.ma_help_terms_of_use_instructions)
            logExternalService(title, url)
        } else if (action == JaltaVikAction.ExternalAccount) {
            val uri = Uri.parse("https://id.account-portal.example/?utm_source=app&utm_medium=top&utm_campaign=account")
            fragment.startActivity(Intent("android.intent.action.VIEW", uri))
        } else if (action == JaltaVikAction.Version) {
            // Any exception from the clipboard or from requireView is caught here, so the reset
            // below still runs.
            try {
                val clipboard = fragment.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("versionCode", "17902478"))
                Snackbar.make(fragment.requireView(), "Version code 17902478 copied.", Snackbar.LENGTH_LONG).show()
            } catch (e: Exception) {
                h_2.C()
            }
        }
        // Resetting through update changes the effect's key to None, so a later identical action
        // is seen as a new value.
        fragment.viewModel._uiState.update { it.copy(action = JaltaVikAction.None) }
        return Unit
    }
}
