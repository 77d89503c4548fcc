// extras: maps ExtrasKey, the renamed key of the application in a view model's creation extras, onto the served CreationExtras.Key.
package extras

import android.app.Application
import androidx.lifecycle.viewmodel.CreationExtras

typealias ExtrasKey = CreationExtras.Key<Application>
