/*
 * Base bottom sheet that inflates its view through a supplied binding factory. It holds the
 * binding only while the view exists and clears it in onDestroyView; both hooks are final, so
 * subclasses cannot change this.
 */
package viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.sheet.OverlayBottomSheet

abstract class ViewBindingDialogFragment<B : ViewBinding>(
    private val inflateFunction: (LayoutInflater, ViewGroup?, Boolean) -> B
) : OverlayBottomSheet() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: B? = null

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateFunction(inflater, container, false)

        // Only data bindings have a lifecycleOwner; setting it lets LiveData-bound views follow
        // the view lifecycle.
        if (binding is ViewDataBinding) {
            (binding as ViewDataBinding).lifecycleOwner = viewLifecycleOwner
        }

        return binding!!.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
