package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.auth.Success
import app.di5.AppComponent2
import app.prefs.AppPreference
import app.prefs.AppPrefs
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList

/** The questionnaire, as the home opens it on a signed-in user's twentieth start: the next question left unanswered. */
@RunWith(RobolectricTestRunner::class)
class EnqueteDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private val component get() = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2

    private fun destination(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.currentDestination?.id

    /** Starts the app for the twentieth time for a signed-in user living in Japan; the questionnaire opens over the home. */
    private fun startTwentieth(): Pair<Activity, ContentsList> {
        assertTrue(runBlocking { component.loginFlow.get().requestLogin("session-u2") } is Success)
        AppPrefs.setResidenceCountries(ResidenceCountries.JAPAN, false)
        component.myRouteAgreementRepository.get().preferences.edit().putInt("APP_START_COUNT", 19).commit()
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start()
        assertEquals(R.id.enqueteDialog, destination(activity))
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val question = host.childFragmentManager.fragments.filterIsInstance<EnqueteDialog>().single().viewModel.contentsDetailState.value
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf(question.contentsName) + question.contentsDetail.filter { it.code != "90" }.map { it.name }))
        return activity to question
    }

    /** A tapped answer goes to the server, which keeps it, and the dialog closes. */
    @Test
    fun aTappedAnswerIsSentAndKept() {
        val (activity, question) = startTwentieth()
        val answer = question.contentsDetail.first { it.code != "90" }.name
        AppLauncher.tap(activity, answer)
        assertEquals(R.id.spotFragmentRenewal, destination(activity))
        val kept = runBlocking { component.contentsRepository.get().fetchContents() }!!.single { it.contentsCode == question.contentsCode }
        assertEquals(listOf(answer), kept.contentsDetail.filter { it.selectedFlg }.map { it.name })
    }

    /** Closed unanswered, the question is passed over: the next start asks the one after it. */
    @Test
    fun aClosedQuestionIsPassedOver() {
        val (activity, question) = startTwentieth()
        AppLauncher.tap(activity, "Close")
        assertEquals(R.id.spotFragmentRenewal, destination(activity))
        assertEquals(setOf(question.contentsType.name), AppPrefs.getSharedPreferences().getStringSet("CONTENTS_SKIP", null))
    }

    /** Asked once a start: closed, the questionnaire does not open again when the device turns. */
    @Test
    fun aTurnOfTheDeviceAsksNothingAgain() {
        val (activity, _) = startTwentieth()
        AppLauncher.tap(activity, "Close")
        assertEquals(R.id.spotFragmentRenewal, destination(AppLauncher.recreate(activity)))
    }
}
