package zallato.`fun`.myroute.feature.stampRally

import app.di2.HiltBaseFragment

/** Base of StampRallyFragment, Hilt's generated base: its view model comes through the app's view model factory. */
abstract class Hilt_StampRallyFragment : HiltBaseFragment()
