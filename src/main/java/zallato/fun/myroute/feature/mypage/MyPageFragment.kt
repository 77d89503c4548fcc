/*
 * Hosts the my-page screen as Compose content inside a fragment, refreshes the memo list and logs
 * a screen view on each resume, and routes results sent back from other destinations to handler
 * objects. Results arrive through observeNavResult, keyed by string on the myPageFragment
 * destination: Boolean values for "profile_changed" and "logout result", and String values for two
 * ticket device-change keys. An auth result comes in through registerAuthResult. Each callback
 * builds a new handler, passing an integer of 0 or 1, and invokes it with the delivered value.
 */
package zallato.`fun`.myroute.feature.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import app.events.AnalyticsEvent
import auth2.registerAuthResult
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import mypage.MyPageEventHandler
import mypage.MyPageResultHandler
import mypage.MyPageViewModel

@AndroidEntryPoint
class MyPageFragment : HiltBaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance serves every resume and
     * survives configuration changes.
     */
    val viewModel: MyPageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(this.requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment's
            // own, because the fragment can outlive its view while it sits on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                MyPageOutlets()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the list is reloaded when the user comes
        // back from another screen.
        viewModel.fetchMemoList()

        logViewWithLocation(AnalyticsEvent.APP_MYPAGE_TOP)
    }

    /**
     * Observers are registered per view creation, so they are set up again whenever the view is
     * recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeNavResult<Boolean>(
            destinationId = R.id.myPageFragment,
            key = "profile_changed"
        ) {
            // A new handler is built for each delivered result; this key passes 0, while the
            // ticket keys pass 1.
            MyPageResultHandler(view, this, 0)(it)
        }

        observeNavResult<Boolean>(
            destinationId = R.id.myPageFragment,
            key = "logout result"
        ) {
            MyPageEventHandler(this@MyPageFragment, 0)(it)
        }

        //乗車券の機種変更結果受け取り
        observeNavResult<String>(
            destinationId = R.id.myPageFragment,
            key = "RECEIVE_TICKET_CHANGE_DEVICE_RESULT",
        ) {
            MyPageResultHandler(view, this, 1)(it)
        }

        // This key and the one above both pass 1, so either key gets the same handling.
        observeNavResult<String>(
            destinationId = R.id.myPageFragment,
            key = "TICKET_CHANGE_DEVICE_RESULT",
        ) {
            MyPageResultHandler(view, this, 1)(it)
        }

        // Auth results for the same destination go to the event handler with 1, while the logout
        // result uses 0.
        registerAuthResult(navId = R.id.myPageFragment) {
            MyPageEventHandler(this@MyPageFragment, 1)(it)
        }
    }
}
