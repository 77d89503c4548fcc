package app.callbacks

import zallato.`fun`.myroute.view.activity.MainActivity

/**
 * Injects MainActivity's fields from the activity component.
 */
interface DialogState {
    fun injectMainActivity(activity: MainActivity)
}
