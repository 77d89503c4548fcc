package app.route.content

import app.shared.LoginHandler
import app.account.state.DebouncedClickView

class ModelHolder(model: LoginHandler) : DebouncedClickView() {
    @JvmField
    val model: LoginHandler = model
}
