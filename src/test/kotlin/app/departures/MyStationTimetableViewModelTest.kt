package app.departures

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di5.AppComponent2
import app.di5.ScopeComponent
import app.gateway.ResultWrapper
import app.lifecycle.ViewModelFactory
import app.mystation.ui2.ActionMyStationListFragmentToTimeTableFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import timetable.GoDayOfWeek
import zallato.`fun`.myroute.app.MyrouteApplication

/** The timetable's view model, as the view model component makes it from the timetable's navigation action. */
@RunWith(RobolectricTestRunner::class)
class MyStationTimetableViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() {
            System.setProperty("myroute.server", StandInServer().start())
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheStationsDeparturesOfTheDayTabPicked() {
        // The my-station list's action to the timetable: the Bay Line (L1) at Central (1001) toward Harbor.
        val action = ActionMyStationListFragmentToTimeTableFragment(1, "1001", "L1", "1", "Central Bay Line", "10")
        val intent = Intent(RuntimeEnvironment.getApplication(), ComponentActivity::class.java).putExtras(action.b())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
        val singleton = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        val factory = ViewModelFactory(ResultWrapper(29, singleton, ScopeComponent(singleton), false), 0)
        val viewModel = ViewModelProvider(activity, factory)[MyStationTimetableViewModel::class.java]
        idleUntil { viewModel.uiStateFlow.value.timetableList.isNotEmpty() && viewModel.uiStateFlow.value.headerItem.linkName.isNotEmpty() }

        val state = viewModel.uiStateFlow.value
        assertEquals("Central", state.headerItem.nodeName)
        assertEquals("Bay Line", state.headerItem.linkName)
        // Weekdays: every 15 minutes from 5:30 to 23:45, the hours' labels from 5 to 23.
        val weekdays = state.timetableList.map { it as DepartureEntry }
        assertEquals(74, weekdays.size)
        assertEquals(listOf("5:30", "5:45", "6:00"), weekdays.take(3).map { it.departureTime })
        assertEquals("Harbor", weekdays.first().destination)
        assertEquals((5..23).map { it.toString() }, state.headOfHourList)

        // The Saturday tab: its departures every 20 minutes, and the tab's action for the screen.
        state.onTabSelected(1)
        idleUntil { viewModel.uiStateFlow.value.timetableList.size != 74 }
        val saturday = viewModel.uiStateFlow.value
        assertEquals(listOf("5:30", "5:50", "6:10"), saturday.timetableList.take(3).map { (it as DepartureEntry).departureTime })
        assertEquals(56, saturday.timetableList.size)
        assertEquals(GoDayOfWeek(1), saturday.action)
    }
}
