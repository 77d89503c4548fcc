package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the list screens whose layout holds a Compose view: inflates [B] and gives it to the
 * subclass as a non-null [binding] while the view exists.
 */
abstract class BaseComposeListFragment<B : ViewBinding>(
    private val inflate: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> B
) : Fragment() {

    private var _binding: B? = null

    val binding: B get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate(inflater, container, false)
        // Only data bindings have a lifecycle owner; observers follow the view's lifecycle.
        (binding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
