package zallato.`fun`.myroute.feature.myCollection.group

import app.di2.HiltBaseFragment

/** Base of MyCollectionGroupCreationFragment (@AndroidEntryPoint): the app's Hilt fragment base. */
abstract class Hilt_MyCollectionGroupCreationFragment : HiltBaseFragment()
