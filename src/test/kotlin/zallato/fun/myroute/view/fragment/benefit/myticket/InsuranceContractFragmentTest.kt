package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.Button
import android.widget.EditText
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragmentTest.Companion.buyOne
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination

@RunWith(RobolectricTestRunner::class)
class InsuranceContractFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The contract's next button. */
    private fun next(activity: Activity) = (activity.findViewById<View>(R.id.insurance_content_area)!!.parent as ViewGroup).children
        .filterIsInstance<Button>().first { it.text == "Proceed to next" }

    private fun name(activity: Activity, first: String, last: String) {
        activity.findViewById<EditText>(R.id.primary_input)!!.setText(first)
        activity.findViewById<EditText>(R.id.secondary_input)!!.setText(last)
        AppLauncher.idle()
    }

    /** An insured ticket's counted tickets go to its insurance contract: the insurance, its agency and notes, and the insured person to name; stopping the purchase returns to the detail. */
    @Test
    fun anInsuredTicketGoesThroughItsInsuranceContract() {
        val activity = buyOne("Metro 24-hour ticket")
        assertEquals(R.id.insuranceContractFragment, destination(activity))
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Insurance contract title", "Travel accident insurance", "Sun Insurance Agency",
            "Insured persons' names in full-width katakana", "Cover lasts while the ticket is valid")))
        assertFalse(next(activity).isEnabled)
        // The header's close asks first; stopping the purchase returns to the ticket's detail
        (next(activity).parent as View).findViewById<View>(R.id.prevButton)!!.performClick()
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma common stop purchasing")
        assertEquals(R.id.ticketDetailFragment, destination(activity))
    }

    /** The insured person's names must be full-width katakana before the purchase goes on. */
    @Test
    fun theInsuredNamesMustBeKatakana() {
        val activity = buyOne("Metro 24-hour ticket")
        name(activity, "Taro", "Yamada")
        assertFalse(next(activity).isEnabled)
        name(activity, "タロウ", "ヤマダ")
        assertTrue(next(activity).isEnabled)
        AppLauncher.tap(activity, "Proceed to next")
        assertEquals(R.id.ticketBuyingFragment, destination(activity))
    }
}
