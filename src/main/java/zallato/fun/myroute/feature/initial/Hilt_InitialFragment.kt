package zallato.`fun`.myroute.feature.initial

import app.di2.HiltBaseFragment

/** Base of InitialFragment: the app's Hilt fragment base. */
abstract class Hilt_InitialFragment : HiltBaseFragment()
