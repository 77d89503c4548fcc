/*
 * Bundles the inputs for one of three deferred actions into a Runnable, so a caller can pass them
 * to something that runs them later. Each constructor fixes kind and fills the shared target, arg,
 * flag and extra fields with different types. run casts those fields back according to kind: kind
 * 0 navigates to the saved-group screen, and kind 2 persists a non-fatal event. The casts in run
 * work only because kind always matches the constructor that filled the fields.
 */
package app.mycollection

import android.util.Log
import androidx.fragment.app.a2_2
import app.collection.group.GroupCreateCallback
import app.events.EventMetadata
import app.mapimage.MapHelpers
import app.navigation.navControllerOf
import app.ui.ClickListenerAdapter
import app.crashlytics.CrashlyticsController
import app.crashlytics.CrashlyticsPersistence
import talterio.StringKeyMap
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment

class DeferredTask : Runnable {
    /**
     * Set only by the constructors, never by the caller; it decides how run reads the other four
     * fields.
     */
    private val kind: Int
    private val target: Any?
    private val arg: Any?
    private val flag: Boolean
    private val extra: Any?

    constructor(flag: Boolean, target: GroupCreateCallback, arg: String, extra: MyCollectionGroupChildFragment) {
        kind = 0
        this.target = target
        this.arg = arg
        this.flag = flag
        this.extra = extra
    }

    constructor(target: a2_2, arg: a2_2, flag: Boolean, extra: StringKeyMap) {
        kind = 1
        this.target = target
        this.arg = arg
        this.flag = flag
        this.extra = extra
    }

    constructor(target: CrashlyticsController, arg: ClickListenerAdapter, extra: EventMetadata, flag: Boolean) {
        kind = 2
        this.target = target
        this.arg = arg
        this.flag = flag
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                val callback = target as GroupCreateCallback
                val groupId = arg as String
                val fragment = extra as MyCollectionGroupChildFragment
                // flag true shows no top item and false shows the want-to-go item; the ids come
                // from the callback, given the new group's id.
                val directions =
                    MapHelpers.newSavedGroupState(
                        if (flag) SavedGroupBottomSheetTopItem.None else SavedGroupBottomSheetTopItem.WantToGo,
                        callback.createLatestAddedGroupIds(groupId).toTypedArray(),
                        null,
                        null,
                        fragment.collectionViewModel.collectionId,
                        24,
                    )
                navControllerOf(fragment).navigate(directions)
            }
            1 -> {
                val entering = target as a2_2
                val exiting = arg as a2_2
                val sharedElements = extra as StringKeyMap
                val inFragment = entering.c
                val outFragment = exiting.c
                val transition: androidx.fragment.app.u1_2 = androidx.fragment.app.p1_2.a
                if (flag) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
            else -> {
                val controller = target as CrashlyticsController
                val event = arg as ClickListenerAdapter
                val metadata = extra as EventMetadata
                // The debug line is written only when that tag is loggable at debug level, but the
                // event is persisted either way, with flag passed through unchanged.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null)
                }
                (controller.persistence as CrashlyticsPersistence).persistEvent(event, metadata.sessionId, flag)
            }
        }
    }
}
