/*
 * Shows the outing settings list under a fixed title bar and keeps it in step with
 * ContentsViewModel. The list is filled from three places: a cloud fetch when the view is created,
 * every emission of viewModel.contents, and a new cloud fetch after a successful login. Each of
 * these goes through setContents, and whichever runs last decides what is shown. Edits made in the
 * list are sent back through changeContents.
 */
package zallato.`52`

import adapter.ContentsListAdapter
import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.m_2
import androidx.lifecycle.asLiveData
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOutingSettingBinding
import ext.logEvent
import ext.observeForResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import listener.SingleClickListener
import app.account.model.ContentsViewModel

@AndroidEntryPoint
class OutingSettingFragment : HiltBaseFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * span.
     */
    var binding: FragmentOutingSettingBinding? = null

    lateinit var contentsListAdapter: ContentsListAdapter

    val viewModel: ContentsViewModel by viewModels()

    /**
     * 外出設定リストを設定
     * */
    fun setContents(contentsList: List<*>) {
        // Each call builds a new adapter and replaces the old one, so the whole list is rebuilt
        // from the given items.
        contentsListAdapter = ContentsListAdapter(2, contentsList)
        val recyclerView = binding!!.outingSettingList
        contentsListAdapter.onItemChanged = { contents ->
            viewModel.changeContents(contents)
        }
        recyclerView.adapter = contentsListAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentOutingSettingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent(AnalyticsEvent.APP_MYPAGE_OUTING_SETTINGS)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding!!.titleBar.setOnBackClickListener(SingleClickListener { findNavController().popBackStack() })
        binding!!.titleBar.setIcon(requireContext().getDrawable(R.drawable.ic_common_back))
        binding!!.titleBar.setTitle(getString(R.string.ma_outing_settings))
        binding!!.titleBar.setShowLogo(false)
        binding!!.titleBar.setShowSearchBar(false)
        binding!!.titleBar.setShowBackButton(true)
        binding!!.outingSettingList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.outingSettingList.addItemDecoration(m_2(3))
        // Runs in the view's lifecycle scope, so the fetch is cancelled along with the view
        // instead of filling a destroyed one.
        viewLifecycleOwner.lifecycleScope.launch {
            setContents(viewModel.getCloudSetting())
        }

        viewModel.contents.asLiveData().observe(viewLifecycleOwner) { contents ->
            setContents(contents)
        }

        // ログイン処理から戻ってきたか判定
        observeForResult(R.id.outingSettingFragment, "authResult") { isLogin: Boolean? ->
            if (isLogin == true) {
                // ログイン完了後に設定を読み込み直す
                viewLifecycleOwner.lifecycleScope.launch {
                    setContents(viewModel.getCloudSetting())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
