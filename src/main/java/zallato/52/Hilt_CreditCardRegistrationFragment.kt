package zallato.`52`

import android.content.Context
import app.di2.HiltBaseFragment
import app.di5.FragmentComponent

/** Hilt's generated base of CreditCardRegistrationFragment: the app's view model factory, and the event tracker injected on attach. */
abstract class Hilt_CreditCardRegistrationFragment : HiltBaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as CreditCardRegistrationFragment).karteClient = (get() as FragmentComponent).module.karteClient.get()
    }
}
