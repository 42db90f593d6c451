package com.telriza.app.rtk.session

/** Forwards each string to [RtkSession.onInput]. */
class SessionInputForwarder(
    private val receiver: RtkSession,
) : (String) -> Unit {
    /**
     * Lets a session be passed wherever a (String) -> Unit callback is expected.
     */
    override fun invoke(input: String) {
        receiver.onInput(input)
    }
}
