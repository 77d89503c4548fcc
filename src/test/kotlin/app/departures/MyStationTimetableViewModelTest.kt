package app.departures

import AppLauncher
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.di5.ScopeComponent
import app.gateway.ResultWrapper
import app.lifecycle.ViewModelFactory
import app.mystation.ui2.ActionMyStationListFragmentToTimeTableFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timetable.GoDayOfWeek
import timetable2.ActionTimetableToTimetableFilterFragment
import zallato.`fun`.myroute.app.MyrouteApplication

/** The timetable's view model, as the view model component makes it from the timetable's navigation action. */
@RunWith(RobolectricTestRunner::class)
class MyStationTimetableViewModelTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() {
            AppLauncher.serve()
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The looper's clock moves on too, so that the screens' frames are drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** A view model of [type] as the view model component makes it for a screen opened with [arguments]. */
    private fun <T : ViewModel> open(type: Class<T>, arguments: Bundle): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), ComponentActivity::class.java).putExtras(arguments)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, intent).setup().get()
        val singleton = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        return ViewModelProvider(activity, ViewModelFactory(ResultWrapper(29, singleton, ScopeComponent(singleton), false), 0))[type]
    }

    /** The timetable of the Bay Line (L1) at Central (1001) toward Harbor, opened by the my-station list's action, once loaded. */
    private fun openTimetable(): MyStationTimetableViewModel {
        val action = ActionMyStationListFragmentToTimeTableFragment(1, "1001", "L1", "1", "Central Bay Line", "10")
        val viewModel = open(MyStationTimetableViewModel::class.java, action.b())
        idleUntil { viewModel.uiStateFlow.value.timetableList.isNotEmpty() && viewModel.uiStateFlow.value.headerItem.linkName.isNotEmpty() }
        return viewModel
    }

    @Test
    fun showsTheStationsDeparturesOfTheDayTabPicked() {
        val viewModel = openTimetable()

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

    /** The station stored from the header, then removed by the list's auto-scroll, shows as not stored again. */
    @Test
    fun aStationRemovedByTheAutoScrollShowsAsNotStored() {
        val viewModel = openTimetable()
        viewModel.uiStateFlow.value.onClickStoreMyStation()
        idleUntil { viewModel.uiStateFlow.value.headerItem.isMyStation }
        assertTrue(viewModel.uiStateFlow.value.headerItem.isMyStation)

        viewModel.uiStateFlow.value.onAutoScrolled(0)
        idleUntil { !viewModel.uiStateFlow.value.headerItem.isMyStation }
        assertFalse(viewModel.uiStateFlow.value.headerItem.isMyStation)
    }

    @Test
    fun theFilterScreensChoiceNarrowsTheDepartures() {
        val viewModel = openTimetable()
        // The filter screen, opened from the timetable, lists the station's types; the rapid trains are unticked.
        val filter = open(TimetableViewModel::class.java, ActionTimetableToTimetableFilterFragment("1001", "Central", "Bay Line", "1").arguments)
        idleUntil { filter.filterStateFlow.value.types.size == 2 }
        val rapid = filter.filterStateFlow.value.types.single { it.name == "Rapid" }
        filter.filterStateFlow.value.onTypeClick(rapid, false)
        filter.filterStateFlow.value.onDoneClick()
        idleUntil { viewModel.uiStateFlow.value.timetableList.size != 74 }

        val departures = viewModel.uiStateFlow.value.timetableList.map { it as DepartureEntry }
        assertEquals(37, departures.size)
        assertEquals(setOf("Local"), departures.map { it.speed }.toSet())
    }

    @Test
    fun aStationTheServerRefusesOpensWithNoDepartures() {
        // The Bay Line doesn't stop at Castle Gate (2001): the server refuses, and the timetable stays empty under its field name.
        val action = ActionMyStationListFragmentToTimeTableFragment(2, "2001", "L1", "1", "Castle Gate", "10")
        val viewModel = open(MyStationTimetableViewModel::class.java, action.b())
        idleUntil { viewModel.timetable.value != null }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<Any?>(), viewModel.timetable.value!!.trains)
        assertEquals("Castle Gate", viewModel.uiStateFlow.value.headerItem.nodeName)
        assertEquals(emptyList<Any?>(), viewModel.uiStateFlow.value.timetableList)
    }

    /** The timetable screen, opened by the my-station list's action, once the station's answer is in. */
    private fun openTimetableScreen(): FragmentActivity {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionMyStationListFragmentToTimeTableFragment(1, "1001", "L1", "1", "Central Bay Line", "10"))
        idleUntil { AppLauncher.visibleText(activity).contains("Central") }
        return activity
    }

    @Test
    fun theTimetableScreenOpenedFromTheMyStationListShowsTheStation() {
        val texts = AppLauncher.visibleText(openTimetableScreen())
        assertTrue(texts.toString(), texts.containsAll(listOf("Central", "Bay Line Central Bay Line", "Tab weekday title", "Filter")))
    }

    @Test
    fun theFilterScreensCompleteTapReturnsToTheDepartures() {
        val activity = openTimetableScreen()
        AppLauncher.tap(activity, "Filter")
        idleUntil { AppLauncher.visibleText(activity).contains("Rapid") }
        val filter = AppLauncher.visibleText(activity)
        assertTrue(filter.toString(), filter.containsAll(listOf("Type", "Local", "Rapid", "Harbor")))

        // Back on the timetable, its departures of the day show.
        AppLauncher.tap(activity, "Mystation srot complete")
        idleUntil { AppLauncher.visibleText(activity).contains("5:30") }
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("5:30", "5:45", "Harbor")))
    }
}
