package zallato.`fun`.myroute.workmanager

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.prefs.CacheHolder
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInData
import server.StandInServer
import zallato.`fun`.myroute.app.MyrouteApplication

/** The application that the manifest names makes the worker through its worker factory, pointed at the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FCMTokenUploadWorkerTest {

    companion object {
        val data = StandInData()

        @JvmStatic
        @BeforeClass
        fun serve() {
            System.setProperty("myroute.server", StandInServer(data).start())
        }
    }

    @Before
    fun setUp() {
        // WorkManager is one a process and outlives the application that the host makes for each test: it gets
        // this one's configuration, whose worker factory MyrouteApplication builds.
        val application = RuntimeEnvironment.getApplication() as MyrouteApplication
        WorkManagerImpl.setDelegate(WorkManagerImpl(application, application.workManagerConfiguration))
        CacheHolder.sharedPreferences.edit().putBoolean("IS_GO_TO_WALK_THROUGH_PAGE", false).commit()
    }

    @Test
    fun uploadsTheTokenWhenLoggedIn() {
        CacheHolder.sharedPreferences.edit().putBoolean("LOGIN_STATUS", true).commit()
        upload()
        assertEquals(FirebaseMessaging.getInstance().token.result, data.notificationUsers[CacheHolder.getDeviceId()])
    }

    @Test
    fun uploadsNothingWhenLoggedOut() {
        upload()
        assertNull(data.notificationUsers[CacheHolder.getDeviceId()])
    }

    private fun upload() {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val request = OneTimeWorkRequest.Builder(FCMTokenUploadWorker::class.java).build()
        workManager.enqueue(request).result.get()
        // WorkManager posts its state changes to the main looper, which the test's thread runs.
        repeat(100) { if (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertTrue(workManager.getWorkInfoById(request.id).get()!!.state.isFinished)
    }
}
