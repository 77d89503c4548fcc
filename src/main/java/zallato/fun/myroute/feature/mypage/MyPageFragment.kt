package zallato.`fun`.myroute.feature.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.events.AnalyticsEvent
import auth.registerAuthResult
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import mypage.Deletion
import mypage.MyPageEventHandler
import mypage.MyPageResultHandler
import mypage.MyPageViewModel

@AndroidEntryPoint
class MyPageFragment : Fragment() {
    private val viewModel: MyPageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(this.requireContext()).apply {
            // Disposes the composition together with the fragment's view lifecycle, so it is
            // rebuilt whenever the view is recreated after coming back from the back stack.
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
        // Reloaded on every resume, so the list reflects changes made on screens opened from here.
        viewModel.loadMemoList()

        // Logged on each resume, including returns from other screens, not only on first display.
        logViewWithLocation(AnalyticsEvent.APP_MYPAGE_TOP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each handler runs only for results sent back to this destination under the same key, so
        // these strings must match the sender's exactly.
        observeNavResult<Boolean>(
            destinationId = R.id.myPageFragment,
            key = "profile_changed"
        ) {
            MyPageResultHandler.onEditProfileResult(
                view = view,
                isSuccess = it
            )
        }

        observeNavResult<Boolean>(
            destinationId = R.id.myPageFragment,
            key = "logout result"
        ) {
            MyPageEventHandler.onDeleteOrLogoutResult(
                fragment = this@MyPageFragment,
                deleteOrLogout = Deletion.DELETE_OR_LOGOUT_RESULT_DELETE,
            )
        }

        //乗車券の機種変更結果受け取り
        observeNavResult<Boolean>(
            destinationId = R.id.myPageFragment,
            key = "RECEIVE_TICKET_CHANGE_DEVICE_RESULT",
        ) {
            MyPageResultHandler.onReceiveCyroTixDeviceResult(
                view = view,
                isResult = it
            )
        }

        observeNavResult<Boolean>(
            destinationId = R.id.myPageFragment,
            key = "TICKET_CHANGE_DEVICE_RESULT",
        ) {
            MyPageResultHandler.onReceiveDefinitionPassCyroTixDeviceResult(
                view = view,
                isResult = it
            )
        }

        registerAuthResult(currentId = R.id.myPageFragment) {
            MyPageEventHandler.onDeleteOrLogoutResult(
                fragment = this@MyPageFragment,
                deleteOrLogout = Deletion.DELETE_OR_LOGOUT_RESULT_LOGOUT,
            )
        }
    }
}
