/*
 * Before every test, this logs in through the app's own login flow, opens My page, the promotion
 * code screen and its code input, and remembers which special coupons were listed. Tests then type
 * into the Compose text field through its SetText semantics action and read whether the
 * registration button is enabled. They check the coupons listed afterwards, or the capture dialog.
 * The semantics nodes are gathered from every Compose root under the window's decor view.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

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
import androidx.navigation.fragment.NavHostFragment
import app.auth.Success
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class CouponInputFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Set by openTheCodeInput before each test. It is lateinit, so reading it any earlier throws.
     */
    private lateinit var activity: Activity

    /** The special coupons listed before the input opened. */
    private lateinit var couponsBefore: List<String>

    /**
     * A getter, so the NavController is looked up again from the current activity every time it is
     * read.
     */
    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** Logged in, the special coupons' input button opens the promotion code input. */
    @Before
    fun openTheCodeInput() {
        // The component is reached through the application's componentHolder and cast to
        // AppComponent2 to get the login flow.
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // runBlocking waits for the suspend login to finish before the activity starts, so the
        // screens below open logged in. Any result other than Success fails the setup.
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        activity = AppLauncher.start()
        // Selecting the bottom navigation item switches to My page's graph.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_my_page_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Promotion code")
        // Coupons are picked out by text ending in "yen off", and the refused-code test compares
        // against this list.
        couponsBefore = AppLauncher.visibleText(activity).filter { it.endsWith("yen off") }
        AppLauncher.tap(activity, "Account promotion code input")
        assertEquals(R.id.couponInputFragment, navController.currentDestination?.id)
    }

    /** The semantics nodes in the activity's window. */
    private fun nodes(): List<SemanticsNode> {
        // Walks the view tree down from the given view and collects the root semantics node of
        // each Compose root it finds.
        fun roots(view: View): List<SemanticsNode> = (if (view is RootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(activity.window.decorView).flatMap(::all)
    }

    private fun type(code: String) {
        // Takes the first node that offers SetText, so the code field must be the first editable
        // node. Invoking the action replaces the field's text.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
        AppLauncher.idle()
    }

    /**
     * The registration button is the first clickable node with a child whose text is "Account
     * promotion code registration". It counts as enabled when it has no Disabled property.
     */
    private fun registrationEnabled() =
        nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Account promotion code registration" } } }
            .config.getOrNull(SemanticsProperties.Disabled) == null

    /** An accepted code closes the input; the special coupons then list the coupon it gave. */
    @Test
    fun anAcceptedCodeAddsItsCouponToTheSpecialCoupons() {
        // AUTUMN is the code expected to be accepted, giving "Autumn bus 50 yen off".
        type("AUTUMN")
        AppLauncher.tap(activity, "Account promotion code registration")
        assertEquals(R.id.mypageSpecialCoupon, navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), "Autumn bus 50 yen off" in AppLauncher.visibleText(activity))
    }

    /** An empty code can't be sent; a refused one closes the input with no coupon added. */
    @Test
    fun anEmptyCodeIsNotSentAndARefusedOneAddsNothing() {
        // Before any typing the field is empty, so registration must be off.
        assertFalse(registrationEnabled())
        type("NOPE")
        assertTrue(registrationEnabled())
        AppLauncher.tap(activity, "Account promotion code registration")
        assertEquals(R.id.mypageSpecialCoupon, navController.currentDestination?.id)
        // Equal lists mean the refused code NOPE neither added nor removed a coupon.
        assertEquals(couponsBefore, AppLauncher.visibleText(activity).filter { it.endsWith("yen off") })
    }

    /** The input's capture button opens the code capture (its guide); the capture's way back returns to the input. */
    @Test
    fun theCaptureButtonOpensTheCodeCaptureAndReturns() {
        AppLauncher.tap(activity, "Coupon qr scan")
        // The capture opens as its own destination, couponInputCodeScanDialog, above the input.
        assertEquals(R.id.couponInputCodeScanDialog, navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), "Coupon qr code guide" in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Coupon qr code page to input page button title")
        assertEquals(R.id.couponInputFragment, navController.currentDestination?.id)
    }
}
