/*
 * Robolectric tests of the car share's reservation period screen, reached by tapping the reserve
 * button on the TOYOTA_SHARE reserve detail screen. The pick-up time is read back from the
 * pickUpDate text with DateTimeFormats.slashMinuteFormat. The return time is chosen in the date
 * bottom sheet, which opens as its own navigation destination. Both tests treat the station
 * button's enabled state as the sign that a valid period is set.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share

import AppLauncher
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.content.DateTimeFormats
import app.navigation.args.ActionGlobalToReserveTicketDetailFragment
import app.prefs.AppPreference
import java.time.LocalDateTime
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.common.BizCompany

@RunWith(RobolectricTestRunner::class)
class CarShareReserveDateSelectFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The car share's reserve button opens the period input at the next quarter hour; the return time, chosen in the
     * date sheet where it starts six hours after the pick-up, comes back and lets the station choice go on.
     */
    @Test
    fun theCarSharesPeriodIsChosenFromItsReserveButton() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val controller = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        controller.navigate(ActionGlobalToReserveTicketDetailFragment(null, BizCompany.TOYOTA_SHARE, "35.681", "139.767"))
        AppLauncher.idle()
        AppLauncher.tap(activity, "Reserve a car")
        AppLauncher.idle()
        assertEquals(R.id.carShareReserveDateSelectFragment, controller.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), "Car share select reservation date title" in AppLauncher.visibleText(activity))
        // The text is parsed with the format the screen itself uses. The value must then fall on a
        // quarter hour: 10:15 passes, while 10:20 fails because 20 % 15 is 5.
        val pickUp = LocalDateTime.parse(activity.findViewById<TextView>(R.id.pickUpDate)!!.text, DateTimeFormats.slashMinuteFormat)
        assertEquals(0, pickUp.minute % 15)
        assertFalse(activity.findViewById<Button>(R.id.selectStationBtn)!!.isEnabled)

        AppLauncher.tap(activity, "Car share return date")
        AppLauncher.idle()
        // The date sheet is a navigation destination, so the controller moves to
        // dateSelectBottomSheet while it is open.
        assertEquals(R.id.dateSelectBottomSheet, controller.currentDestination?.id)
        // Saving without touching the pickers keeps the sheet's starting value, which is six hours
        // after the pick-up.
        AppLauncher.tap(activity, "Dialog save btn")
        AppLauncher.idle()
        assertEquals(R.id.carShareReserveDateSelectFragment, controller.currentDestination?.id)
        // For example, a 10:15 pick-up must come back as 16:15 on the same day, and a 21:00
        // pick-up as 03:00 on the next day.
        assertEquals(DateTimeFormats.slashMinuteFormat.format(pickUp.plusHours(6)), activity.findViewById<TextView>(R.id.returnDate)!!.text.toString())
        assertTrue(activity.findViewById<Button>(R.id.selectStationBtn)!!.isEnabled)
    }

    /** A pick-up moved past the chosen return time takes the return time back, so the station choice waits for a new one. */
    @Test
    fun aLaterPickUpThanTheReturnAsksForTheReturnAgain() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        // The host itself is kept, not only its controller, because the date sheet is looked up
        // among its child fragments later.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToReserveTicketDetailFragment(null, BizCompany.TOYOTA_SHARE, "35.681", "139.767"))
        AppLauncher.idle()
        AppLauncher.tap(activity, "Reserve a car")
        AppLauncher.tap(activity, "Car share return date")
        AppLauncher.tap(activity, "Dialog save btn")
        assertTrue(activity.findViewById<Button>(R.id.selectStationBtn)!!.isEnabled)

        AppLauncher.tap(activity, "Car share pick up date")
        // single() throws unless exactly one dialog fragment is present, so the return date sheet
        // saved above must already be gone.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // Setting the date picker to its last value moves the pick-up as far ahead as the picker
        // allows, past the return time saved above.
        sheet.requireDialog().findViewById<NumberPicker>(R.id.date_picker)!!.apply { value = maxValue }
        AppLauncher.tap(activity, "Dialog save btn")
        // The empty return text and the disabled station button together show that the earlier
        // return time was dropped.
        assertEquals("", activity.findViewById<TextView>(R.id.returnDate)!!.text.toString())
        assertFalse(activity.findViewById<Button>(R.id.selectStationBtn)!!.isEnabled)
    }
}
