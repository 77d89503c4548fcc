package app.benefit.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The reservations tab page of the benefit screen (zallato/56/BenefitFragment). */
@AndroidEntryPoint
class BenefitReserveFragment : Fragment()
