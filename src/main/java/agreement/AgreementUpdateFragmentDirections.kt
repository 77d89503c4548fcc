package agreement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/** The agreement screens' actions: after agreeing, the my page tab of the bottom navigation. */
class AgreementUpdateFragmentDirections private constructor() {
    companion object {
        fun showBottomNavAccount(): NavDirections = ActionOnlyNavDirections(R.id.showBottomNavAccount)
    }
}
