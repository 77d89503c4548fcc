package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.di2.HiltBaseFragment

/**
 * Base of the list screens whose layout holds a Compose view: inflates [B] and gives it to the
 * subclass as a non-null [binding] while the view exists; its view models come through the app's factory.
 */
abstract class BaseComposeListFragment<B : ViewDataBinding>(
    private val inflate: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> B
) : HiltBaseFragment() {

    private var _binding: B? = null

    val binding: B get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflate(inflater, container, false)
        // Observers follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
