/*
 * Acts as a two-argument function whose kind picks one of three jobs for the fragment. Kind 0
 * draws the top bar from the view model's title, button text, visibility and loading state. Kind 1
 * forwards a group checkbox change to the view model. Any other kind wraps a new kind-0 instance
 * as composable content. The composable branches skip their body when the composer allows it, and
 * keep their event and back handlers in the composer so they are rebuilt only when the fragment
 * instance changes.
 */
package app.mycollection

import app.collection.model.CollectionGroup
import app.ui.topbar.TopBarButton
import app.ui.topbar.TopBarNoButton
import app.ui.topbar.TopBarTextButton
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment
import runtime.snapshot.e3_2
import app.ui7.kc_2
import app.ui7.tf_2
import app.ui7.u0_2
import app.ui8.ja_2
import app.ui8.ze_2
import androidx.compose.runtime.Composer

/**
 * Composable content and callbacks of [MyCollectionGroupChildFragment]; [kind] selects which one runs.
 */
class GroupChildLambda(
    val fragment: MyCollectionGroupChildFragment,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts first and second to the types it expects and returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as s2.i0_2
                val changed = second as Int
                var loading = false
                // The low bits of changed decide whether the body runs. For example, changed = 2
                // passes 0 and false to composer.V, while changed = 3 passes 1 and true.
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    val fragment = this.fragment
                    val titleState: e3_2 = ja_2.b(fragment.viewModel().title, composer)
                    val rightButtonTextState: e3_2 = ja_2.b(fragment.viewModel().rightButtonText, composer)
                    val rightButtonVisibleState: e3_2 = ja_2.b(fragment.viewModel().isRightButtonVisible, composer)
                    // isLoading is read through tf_2.c, and its value may be null, in which case
                    // loading stays false.
                    val loadingState: e3_2 = tf_2.c(fragment.viewModel().isLoading, composer)
                    val events = fragment.viewModel().events
                    val eventHandlerChanged = composer.changedInstance(fragment)
                    var eventHandler = composer.rememberedValue()
                    val empty = Composer.Empty
                    // A new FragmentEventLambda is built and stored with q0 only when h(fragment)
                    // is true or Q() returns Composer.Empty; otherwise the stored instance is reused
                    // across calls.
                    if (eventHandlerChanged || eventHandler === empty) {
                        eventHandler = FragmentEventLambda(fragment, 5)
                        composer.updateRememberedValue(eventHandler)
                    }
                    // Collects the view model's events with the cached FragmentEventLambda built
                    // with kind 5.
                    u0_2.a(events, eventHandler as (Any?) -> Unit, composer, 0)
                    val title = titleState.value as String?
                    val loadingValue = loadingState.value as Boolean?
                    if (loadingValue != null) {
                        loading = loadingValue
                    }
                    val backIcon = kc_2.a(R.drawable.ic_common_back, composer, 6)
                    val rightButtonVisible = rightButtonVisibleState.value as Boolean
                    val rightButtonText = rightButtonTextState.value as String?
                    val rightButton = if (rightButtonVisible)
                        TopBarTextButton(rightButtonText, fragment.viewModel()::onRightButtonClick, true)
                    else TopBarNoButton
                    val backHandlerChanged = composer.changedInstance(fragment)
                    var backHandler = composer.rememberedValue()
                    // Uses the same caching as the event handler: a new FragmentClickLambda with
                    // kind 0 is made only when the fragment changed or nothing is stored yet.
                    if (backHandlerChanged || backHandler === empty) {
                        backHandler = FragmentClickLambda(fragment, 0)
                        composer.updateRememberedValue(backHandler)
                    }
                    TopBarButton.appTopBar(
                        title, backHandler as () -> Unit, null, null, loading, false, backIcon, rightButton,
                        0L, composer, 2097152, 300
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val group = first as CollectionGroup
                val checked = second as Boolean
                // The view model takes the checked flag first and the group second, the reverse of
                // this function's arguments.
                this.fragment.viewModel().onGroupCheckChanged(checked, group)
                return Unit
            }
            else -> {
                val composer = first as s2.i0_2
                val changed = second as Int
                if (composer.V(changed and 1, (changed and 3) != 2)) {
                    // Wraps a fresh kind-0 instance under the fixed key 1817388470 and passes the
                    // result to ze_2.a.
                    ze_2.a(c3.h_2.f(1817388470, GroupChildLambda(this.fragment, 0), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
