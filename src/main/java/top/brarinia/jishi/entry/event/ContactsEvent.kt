package top.brarinia.jishi.entry.event

/**
 * Posted on EventBus when the chat contact list changes: [action] is ACTION_CONTACT_ADD or
 * ACTION_CONTACT_DELETE, [username] the contact's chat user name.
 */
data class ContactsEvent(val action: Int, val username: String?) {
    companion object {
        const val ACTION_CONTACT_ADD = 1
        const val ACTION_CONTACT_DELETE = 2
    }
}
