package app.registration

import androidx.navigation.NavController

/**
 * The account screens' navigation step once their result is set, by kind: 0, the mail code entry's
 * (EmailAuthCodeResultCollector), and 8, the SMS code entry's (SmsAuthCodeResultCollector), leave the screen. The other
 * kinds' bodies (5 the logout dialog, 22 the 3-D Secure screen's) stand with screens outside the build; they throw here.
 */
class RegistrationNavLambda(private val kind: Int) : (NavController) -> Any? {
    override fun invoke(navController: NavController): Any? = when (kind) {
        0, 8 -> navController.popBackStack()
        else -> throw IllegalArgumentException("RegistrationNavLambda kind $kind")
    }
}
