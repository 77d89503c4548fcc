package zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail

import androidx.fragment.app.Fragment

/**
 * The commuter-pass payment history detail screen (destination pelviRaDetailsFragment; its
 * arguments are pelviRa.PelviRaDetailsFragmentArgs).
 */
class PelviRaDetailsFragment : Fragment()
