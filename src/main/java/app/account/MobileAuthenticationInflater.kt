/*
 * Wraps the generated binding's static inflate as a three-argument function value. The companion
 * holds one shared instance that callers can pass wherever such a factory is expected.
 */
package app.account

import android.view.LayoutInflater
import android.view.ViewGroup

import zallato.`fun`.myroute.databinding.FragmentMobileAuthenticationBinding

// Inflates the binding of the mobile authentication fragment.
class MobileAuthenticationInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileAuthenticationBinding
{
    companion object
    {
        val inflater = MobileAuthenticationInflater()
    }

    override fun invoke
            (inflater : LayoutInflater, group : ViewGroup? , booleanValue : Boolean) : FragmentMobileAuthenticationBinding
    {
        // The Boolean is passed on unchanged as attachToParent.
        return FragmentMobileAuthenticationBinding.inflate(inflater, group, booleanValue)
    }
}
