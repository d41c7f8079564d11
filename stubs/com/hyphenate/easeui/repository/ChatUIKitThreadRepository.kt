// Stand-in for the Hyphenate chat UIKit's thread repository (not served here): suspends on the chat
// SDK stand-in's EMChatThreadManager and throws its errors as HyphenateException.
package com.hyphenate.easeui.repository

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatThread
import com.hyphenate.chat.EMChatThreadManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMMessage
import com.hyphenate.exceptions.HyphenateException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class ChatUIKitThreadRepository(
    private val threadManager: EMChatThreadManager = EMClient.getInstance().chatThreadManager()
) {
    suspend fun fetchChatThreadsFromServer(parentId: String, limit: Int, cursor: String): EMCursorResult<EMChatThread> =
        suspendCoroutine { threadManager.getChatThreadsFromServer(parentId, limit, cursor, it.valueCallback()) }

    suspend fun getJoinedChatThreadsFromServer(parentId: String, limit: Int, cursor: String): EMCursorResult<EMChatThread> =
        suspendCoroutine { threadManager.getJoinedChatThreadsFromServer(parentId, limit, cursor, it.valueCallback()) }

    suspend fun getChatThreadLatestMessage(chatThreadIds: List<String>): Map<String, EMMessage> =
        suspendCoroutine { threadManager.getChatThreadLatestMessage(chatThreadIds, it.valueCallback()) }

    suspend fun getChatThreadMembers(chatThreadId: String, limit: Int, cursor: String): EMCursorResult<String> =
        suspendCoroutine { threadManager.getChatThreadMembers(chatThreadId, limit, cursor, it.valueCallback()) }

    private fun <T> Continuation<T>.valueCallback(): EMValueCallBack<T> = object : EMValueCallBack<T> {
        override fun onSuccess(value: T) = resume(value)

        override fun onError(error: Int, errorMsg: String?) = resumeWithException(HyphenateException(error, errorMsg))
    }
}
