// Stand-in for the Hyphenate chat UIKit's ChatUIKitProfile (not served here): a user's id, name,
// avatar and the logged-in user's remark for them, as shown by the stand-in screens.
package com.hyphenate.easeui.model

open class ChatUIKitProfile @JvmOverloads constructor(
    val id: String,
    var name: String? = null,
    var avatar: String? = null,
    var remark: String? = null
) {
    /** The remark if there is one, else the name, else the id. */
    val remarkOrName: String
        get() = remark?.takeIf { it.isNotEmpty() } ?: name?.takeIf { it.isNotEmpty() } ?: id

    override fun toString(): String = "ChatUIKitProfile(id=$id, name=$name, avatar=$avatar, remark=$remark)"
}
