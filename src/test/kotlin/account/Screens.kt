package account

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import zallato.`fun`.myroute.app.MyrouteApplication

/** The account screens' tests' view of the app: the activity's window and the dialog in front of it, if any. */
object Screens {
    private fun roots(view: View?): List<SemanticsNode> = if (view == null) emptyList() else
        (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    private fun dialogRoots(): List<SemanticsNode> = roots(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun roots(activity: Activity): List<SemanticsNode> = roots(activity.window.decorView) + dialogRoots()

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    fun navController(activity: Activity): NavController =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** Signs in with the stand-in server's session of a user (LoginFlow.requestLogin) and starts the app. */
    fun startSignedIn(session: String = "session-u1"): Activity {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        assertTrue(runBlocking { c.loginFlow.get().requestLogin(session) } is Success)
        return AppLauncher.start()
    }

    /** My page's tab, then its registration info row. */
    fun openRegistrationInfo(activity: Activity) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma setting registration info")
    }

    /** The activity's visible text, then the text of the dialog in front. */
    fun text(activity: Activity): List<String> = AppLauncher.visibleText(activity) +
        dialogRoots().flatMap(::all).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the innermost clickable node that holds this text, in the activity or its dialog. */
    fun tap(activity: Activity, text: String) {
        fun holds(node: SemanticsNode) = all(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        roots(activity).flatMap(::all).last { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
    }

    /** Types into the text field that holds this text (its label), as the keyboard does. */
    fun typeInto(activity: Activity, label: String, value: String) {
        fun holds(node: SemanticsNode) = all(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        roots(activity).flatMap(::all).last { it.config.getOrNull(SemanticsActions.SetText) != null && holds(it) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        AppLauncher.idle()
    }

    /** Types into the last text field on screen, as the keyboard does. */
    fun type(activity: Activity, value: String) {
        roots(activity).flatMap(::all).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        AppLauncher.idle()
    }
}
