package app.auth

import AppLauncher
import app.di5.AppComponent2
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.converter.ProfileException

@RunWith(RobolectricTestRunner::class)
class ProfileLoadTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The REST client's requests carry the app's headers and the login's access token, which the start's profile load is answered for. */
    @Test
    fun theStartLoadsTheProfileOfTheLoggedInUser() {
        val c = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        val profiles = c.userInfoRepository.get()
        // Logged out, the server knows no token and the profile load fails.
        assertThrows(ProfileException::class.java) { runBlocking { profiles.loadProfileWithTwoStep() } }

        // The login with the session that the sign-in service handed the app stores the server's token.
        assertTrue(runBlocking { c.loginFlow.get().requestLogin("session-u1") } is Success)
        var sent: Request? = null
        val client = (c.okHttpClient.get() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { sent = it.request(); it.proceed(it.request()) }.build()
        client.newCall(Request.Builder().url(System.getProperty("myroute.server") + "/api/GetProfile").build()).execute().close()
        assertEquals("MyRoute:A:4.34.0", sent!!.header("Version"))
        assertEquals(Locale.getDefault().language, sent!!.header("Content-Language"))
        assertEquals(runBlocking { c.routeService.get().getToken() }, sent!!.header("terminalId"))
        assertEquals(runBlocking { c.confidentialInfoRepository.get().getCachedValue() }, sent!!.header("Authorization"))

        AppLauncher.start()
        repeat(20) { if (profiles.profile.value == null) AppLauncher.idle() }
        assertEquals("Hana", profiles.profile.value?.displayName)
    }
}
