package shelter

/** A click handler with nothing to pass (the spotlight tour's tap on its target). */
fun interface ShelterClickLambda {
    operator fun invoke()
}
