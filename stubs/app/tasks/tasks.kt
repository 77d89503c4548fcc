// app.tasks.BatteryStateRunnable: the Mobile Ads SDK's battery task, which its battery receiver posts with whether the
// device is unplugged; a plain stand-in (no ad SDK to tell), it holds its arguments.
package app.tasks

class BatteryStateRunnable(@JvmField val kind: Int, @JvmField val receiver: Any?, @JvmField val unplugged: Boolean) : Runnable {
    override fun run() {}
}
