package ticket

import android.os.CountDownTimer

/** Counts down to [expireDate] each second: [tick] gets the milliseconds left, [finish] runs when it is reached. */
class CountdownTimer(
    private val tick: (date: Long) -> Unit,
    val expireDate: ExpireDate,
    private val finish: () -> Unit,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)

    override fun onFinish() = finish()
}
