package zallato.`fun`.myroute.feature.benefit.galdebex.applicationConfirmation

import androidx.fragment.app.Fragment

/**
 * The commuter-pass application confirmation screen (destination cpApplicationConfirmationFragment;
 * its arguments are app.galdebex.confirmation.CPApplicationConfirmationFragmentArgs).
 */
class CPApplicationConfirmationFragment : Fragment()
