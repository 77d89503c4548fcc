package app.benefit.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The tickets tab page of the benefit screen (zallato/56/BenefitFragment), as its siblings BenefitReserveFragment and BenefitTempoContentsFragment. */
@AndroidEntryPoint
class BenefitTicketContentsFragment : Fragment()
