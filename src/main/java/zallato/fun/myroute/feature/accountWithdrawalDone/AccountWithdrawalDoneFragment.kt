/*
 * Shows the screen a user sees once account withdrawal is complete: a Compose screen inside a view
 * binding that also holds a back-to-top button and a link message. Attaching sets up Hilt. It
 * builds a context wrapper and a lazily created FragmentComponentManager, and getContext,
 * onGetLayoutInflater and the default ViewModel factory all draw on these. onViewCreated stores
 * the activity in the ViewModel's listener, and onStart and onStop then bind and unbind the
 * ViewModel's chromeTabsHelper to that activity. The link message is hidden for Google and Apple
 * sign-ins; for other sign-ins one word in it is turned into a link.
 */
package zallato.`fun`.myroute.feature.accountWithdrawalDone

import app.accountsetup.DispatchAction
import app.events.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.identity.AuthProvider
import app.ui.actions.DebouncedClickListener
import dagger.hilt.android.flags.FragmentGetContextFix
import app.core2.PresenterFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import jp.co.toyota.myroute.R
import jp.co.toyota.myroute.databinding.FragmentAccountWithdrawalDoneBinding
import app.ui8.ThemeAttrs
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import app.ui.text.ActionLinkSpan
import app.account.settings.AccountViewModelBase
import app.viewmodel3.FragmentEntryPoint

class AccountWithdrawalDoneFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Non-null only between onCreateView and onDestroyView, so the !! reads below assume the view
     * exists.
     */
    private var binding: FragmentAccountWithdrawalDoneBinding? = null
    internal val viewModel: AccountViewModelBase by viewModels()

    private var contextWrapper: ContextWrapper? = null
    private var hasContextWrapperFactory = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Set on the first attach so the component lookup runs only once, even if both onAttach
     * overloads run.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContextWrapper()
        if (!injected) {
            injected = true
            // The result is discarded. The cast makes the component get created on first attach,
            // and it throws ClassCastException if the component does not implement
            // FragmentEntryPoint.
            generatedComponent() as FragmentEntryPoint
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val expectedContext = contextWrapper
        // Once a wrapper exists, a later attach must come from the activity it was built on;
        // otherwise checkState throws IllegalStateException with the message below.
        Preconditions.checkState(
            expectedContext == null || FragmentComponentManager.findActivity(expectedContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as FragmentEntryPoint
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only while detached with hasContextWrapperFactory false; when the flag is
        // true, the wrapper built earlier is still returned after detach.
        if (super.getContext() == null && !hasContextWrapperFactory) {
            return null
        }
        initializeContextWrapper()
        return contextWrapper
    }

    /**
     * Every viewModels() lookup in this fragment, viewModel included, gets its factory from
     * PresenterFactory.createPresenter, which is given the stock factory as its second argument.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    private fun initializeContextWrapper() {
        // Builds the wrapper at most once per fragment instance; later calls keep the first
        // wrapper and the flag read alongside it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasContextWrapperFactory = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAccountWithdrawalDoneBinding.inflate(inflater, container, false)
        val binding = binding!!
        binding.accountWithdrawalDoneScreen.apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // ends together with the binding that onDestroyView clears.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AccountWithdrawalDoneScreen()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wraps the inflater's context the same way, so views inflated through this inflater
        // resolve against the fragment's component.
        val contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this)
        return inflater.cloneInContext(contextWrapper)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports the withdrawal-complete
        // event again.
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_WITHDRAW_COMPLETE)
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // listener is assigned in onViewCreated, which runs before onStart. Any URL the helper
            // hands back is opened through launchInternalWebView.
            listener?.let { listener ->
                listener.value?.let {
                    chromeTabsHelper.bind(it) { url ->
                        launchInternalWebView(
                            url
                        )
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.apply {
            // Unbinds the same activity that onStart bound, keeping bind and unbind paired across
            // each start/stop cycle.
            listener?.let { listener ->
                listener.value?.let { chromeTabsHelper.unbind(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds the host activity for onStart and onStop; each new view replaces the earlier
        // LiveData.
        viewModel.listener = MutableLiveData(activity as Activity)

        // The tap is debounced before navigating to nav_top_spot.
        binding!!.backToTop.setOnClickListener(DebouncedClickListener { findNavController().navigate(R.id.nav_top_spot) })

        // アカウント種別を取得
        CacheHolder.lazyCache
        // UNKNOWN is the default when no type was stored. Whatever fromType maps it to, only GOOGLE
        // and APPLE hide the link.
        val accountType: Int = AppPrefs.sharedPreferences.getInt("ACCOUNT_TYPE", AuthProvider.UNKNOWN.value)
        val authProvider = AuthProvider.fromValue(accountType)
        if (authProvider == AuthProvider.GOOGLE || authProvider == AuthProvider.APPLE) {
            binding!!.linkMessage.setVisibility(View.GONE)
        } else {
            requireActivity().let { currentContext ->
                val textView = binding!!.linkMessage
                val message =
                    currentContext.getString(R.string.account_withdrawal_done_link_message)
                val color = currentContext.getColor(R.color.light_primary_500)
                // DispatchAction is built from 4, this fragment and the activity, and is given to
                // the span below as its first argument.
                val onClick = DispatchAction(4, this, currentContext)

                val builder = SpannableStringBuilder(message)
                // The span covers only the three characters of the marker word. If the word starts
                // at index 12, the span runs from 12 to an exclusive end of 15. If the word is
                // absent, the message is shown without a span.
                val start = message.indexOf("こちら")
                if (start != -1) {
                    builder.setSpan(
                        ActionLinkSpan(onClick, color, false, false),
                        start,
                        start + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textView.setText(builder)
                // LinkMovementMethod makes the TextView pass taps on to clickable spans in its
                // text.
                textView.setMovementMethod(LinkMovementMethod.getInstance())
            }
        }
    }

}
