package zallato.`fun`.myroute.app

import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyrouteApplicationTest {

    @Test
    fun startRunsItsStartUpTask() {
        // The host has created the application that the manifest names and run its onCreate.
        val application = RuntimeEnvironment.getApplication() as MyrouteApplication
        val scope = application.applicationScope.coroutineContext.job
        // A start-up task that throws cancels the scope's job.
        runBlocking { scope.children.forEach { it.join() } }
        assertFalse(scope.isCancelled)
    }
}
