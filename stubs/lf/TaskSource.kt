// lf: p_2 = Play services' Task under its renamed name, as app.messaging.MultiTypeHolder names it.
package lf

import com.google.android.gms.tasks.Task

/** p_2: the served Task, as the push display awaits the image download. */
typealias p_2 = Task<Any?>
