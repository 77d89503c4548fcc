package app.bralenix

/** What the screen does next: nothing yet ([Idle]), or show the sections just loaded ([Success], a new one each load). */
sealed interface Banner

data object Idle : Banner

class Success private constructor() : Banner {
    companion object {
        fun newInstance() = Success()
    }
}
