package app.registration

import androidx.navigation.NavController

/**
 * The account screens' navigation step once their result is set, by kind: 8, the SMS code entry's, leaves the screen
 * (SmsAuthCodeResultCollector). The other kinds' bodies (0 the mail code entry's, 5 the logout dialog, 22 the 3-D Secure
 * screen's) stand with screens outside the build; they throw here.
 */
class RegistrationNavLambda(private val kind: Int) : (NavController) -> Any? {
    override fun invoke(navController: NavController): Any? = when (kind) {
        8 -> navController.popBackStack()
        else -> throw IllegalArgumentException("RegistrationNavLambda kind $kind")
    }
}
