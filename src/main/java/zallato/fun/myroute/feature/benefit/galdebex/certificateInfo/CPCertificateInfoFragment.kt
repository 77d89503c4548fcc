package zallato.`fun`.myroute.feature.benefit.galdebex.certificateInfo

import androidx.fragment.app.Fragment

/** The commuter-pass certificate information screen (destination cpCertificateInfoFragment). */
class CPCertificateInfoFragment : Fragment()
