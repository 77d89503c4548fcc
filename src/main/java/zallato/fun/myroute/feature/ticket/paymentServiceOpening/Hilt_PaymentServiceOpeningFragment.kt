package zallato.`fun`.myroute.feature.ticket.paymentServiceOpening

import app.di2.HiltBaseFragment

/** Hilt's generated base of PaymentServiceOpeningFragment: its component and the app's view model factory. */
abstract class Hilt_PaymentServiceOpeningFragment : HiltBaseFragment()
