// ja: WorkManager's constraints tracker names: b_2 = its callback (WorkConstraintsCallback, no member called here), c_2.a = its log tag.
package ja

import androidx.work.Logger

interface b_2

object c_2 {
    @JvmField val a: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
