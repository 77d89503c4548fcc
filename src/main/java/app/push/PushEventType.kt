package app.push

/**
 * The event that a push intent carries in krt_event_name.
 */
enum class PushEventType(val eventName: String) {
    MESSAGE_IGNORE("message_ignore"),
}
