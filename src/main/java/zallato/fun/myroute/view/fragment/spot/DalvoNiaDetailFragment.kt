/*
 * Shows a spot detail bottom sheet built with Compose, and sets up its Hilt component by hand.
 * Context lookups go through ensureInjected, which wraps the base context once in a
 * FragmentContextWrapper. Both onAttach overloads then resolve the component through get(), which
 * builds a single ComponentManager under a lock. The view model is created with a factory that
 * PresenterFactory wraps, and onResume reads the navigation args to log a view event with the
 * place name.
 */
package zallato.`fun`.myroute.view.fragment.spot

import android.content.ContextWrapper
import app.events.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui7.TicketUsageQrUtils as NotificationComparisons
import app.callbacks2.Provider
import app.core2.PresenterFactory
import fn.ComponentManager
import fn.FragmentContextWrapper
import app.fragment2.DalvoNiaDetailFragmentArgs
import app.fragment2.SheetMarker as DalvoNiaDetailFragmentInjector
import spotdetail.DalvoNiaDetailScreen
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.dalvonia.DalvoNiaDetailViewModel
import dagger.hilt.internal.Preconditions
import app.ui8.ThemeAttrs.logViewWithLocation

class DalvoNiaDetailFragment : BottomSheetDialogFragment(), Provider {

    /**
     * Built once in ensureInjected and returned by getContext; a non-null value means the wrapping
     * has already been done.
     */
    var contextWrapper: ContextWrapper? = null
    var fromHiltParent: Boolean = false

    /**
     * Volatile, so the unlocked first check in get() sees a manager that another thread published
     * inside the lock.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    /**
     * Shared by both onAttach overloads, so the component lookup runs only once per instance.
     */
    var injected: Boolean = false

    /**
     * viewModels() obtains the factory from the defaultViewModelProviderFactory override below.
     */
    val viewModelDelegate: Lazy<DalvoNiaDetailViewModel> = viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PresenterFactory.createPresenter(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    public override fun getContext(): Context? {
        // Returns null when there is no base context, unless fromHiltParent is set; in that case
        // the existing wrapper is still returned after detach.
        if (super.getContext() == null && !fromHiltParent) {
            return null
        }
        ensureInjected()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        if (!injected) {
            injected = true
            // Resolves the generated injector; nothing is injected into this fragment.
            get() as DalvoNiaDetailFragmentInjector
        }
    }

    public override fun onAttach(parent: Activity) {
        super.onAttach(parent)
        val wrapperParent = contextWrapper
        // Fails if the fragment is re-attached to a different activity than the one the existing
        // wrapper came from.
        Preconditions.checkArgument(
            wrapperParent == null || ComponentManager.findActivity(wrapperParent) === parent,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureInjected()
        if (!injected) {
            injected = true
            // Resolves the generated injector; nothing is injected into this fragment.
            get() as DalvoNiaDetailFragmentInjector
        }
    }

    val componentLock: Any =
        Any()

    fun ensureInjected() {
        // Only the first call wraps the context; later calls keep that wrapper even if the base
        // context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            fromHiltParent = NotificationComparisons.isGetContextFixDisabled(super.getContext())
        }
    }

    /** Lazily creates the component manager and returns its generated component. */
    public override fun get(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from both creating one.
        if (componentManager == null) {
            synchronized((componentLock)) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext(), null).apply {
            // Ties disposal of the composition to the view tree's lifecycle, not to the dialog.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DalvoNiaDetailScreen(viewModelDelegate.value) }
        }
    }

    public override fun onResume() {
        super.onResume()

        // The nav args are read lazily on the first resume; a null name skips the analytics call.
        val info = spotArgsLazy.value.placeInfo
        info.name?.let {
            logViewWithLocation(AnalyticsEvent.APP_TARGET_SPOT_PAGEDETAIL, it)
        }
    }

    val spotArgsLazy: NavArgsLazy<DalvoNiaDetailFragmentArgs> = navArgs()

}
