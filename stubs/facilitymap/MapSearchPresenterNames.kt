// facilitymap: library members that MapSearchPresenter (an R8-merged class) calls under R8's names: Play services'
// Task.isCanceled (k) and continueWithTask (h), CameraX's Quirks.get (c) on the quirk-list stand-in (no quirks), and
// navigation's NavController.popBackStack (send: a chosen history item goes back to the search screen).
package facilitymap

import androidx.camera.core.impl.o1_2
import androidx.navigation.NavController
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

fun Task<*>.k(): Boolean = isCanceled

fun <T, R> Task<T>.h(executor: Executor, continuation: Continuation<T, Task<R>>): Task<R> = continueWithTask(executor, continuation)

fun o1_2.c(quirk: Class<*>): Any? = null

fun NavController.send(): Boolean = popBackStack()
