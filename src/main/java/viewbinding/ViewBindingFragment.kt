package viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class ViewBindingFragment<B: ViewDataBinding>(
    private val inflate: (
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ) -> B
) : Fragment() {

    var binding: B? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate(inflater, container, false)
        // B is always a ViewDataBinding, so no type check is needed; observers follow the view
        // lifecycle.
        binding!!.lifecycleOwner = viewLifecycleOwner

        return binding!!.root
    }

    /**
     * Not final, so an override must call super to clear binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
