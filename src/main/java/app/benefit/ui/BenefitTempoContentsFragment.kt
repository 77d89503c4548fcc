package app.benefit.ui

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/** The shop contents tab page of the benefit screen (zallato/56/BenefitFragment). */
@AndroidEntryPoint
class BenefitTempoContentsFragment : Fragment()
