// Stand-in for the Hyphenate chat UIKit's ChatUIKitThreadViewModel (not served here): each request
// is a flow built from the project's own page, collector and failure functions in this package,
// run in viewModelScope; results and errors go to the attached view.
package com.hyphenate.easeui.viewmodel.thread

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hyphenate.chat.EMError
import com.hyphenate.easeui.repository.ChatUIKitThreadRepository
import com.hyphenate.exceptions.HyphenateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

open class ChatUIKitThreadViewModel @JvmOverloads constructor(
    val threadRepository: ChatUIKitThreadRepository = ChatUIKitThreadRepository()
) : ViewModel() {

    var view: IChatThreadResultView? = null
        private set

    fun attachView(view: IChatThreadResultView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun fetchChatThreadsFromServer(parentId: String, limit: Int = 20, cursor: String = "") {
        viewModelScope.launch {
            flow { fetchChatThreadsFromServerPage(this@ChatUIKitThreadViewModel, parentId, limit, cursor) }
                .catchChatException { fetchChatThreadsFromServerFailure(this@ChatUIKitThreadViewModel, it) }
                .collect(FetchChatThreadsFromServerCollector(this@ChatUIKitThreadViewModel))
        }
    }

    /** Joined threads report through the same view methods as fetchChatThreadsFromServer. */
    fun getJoinedChatThreadsFromServer(parentId: String, limit: Int = 20, cursor: String = "") {
        viewModelScope.launch {
            flow { getJoinedChatThreadsFromServerPage(this@ChatUIKitThreadViewModel, parentId, limit, cursor) }
                .catchChatException { fetchChatThreadsFromServerFailure(this@ChatUIKitThreadViewModel, it) }
                .collect(FetchChatThreadsFromServerCollector(this@ChatUIKitThreadViewModel))
        }
    }

    fun getChatThreadLatestMessage(chatThreadIds: List<String>) {
        viewModelScope.launch {
            flow { getChatThreadLatestMessagePage(this@ChatUIKitThreadViewModel, chatThreadIds) }
                .catchChatException { getChatThreadLatestMessageFailure(this@ChatUIKitThreadViewModel, it) }
                .collect(GetChatThreadLatestMessageCollector(this@ChatUIKitThreadViewModel))
        }
    }

    fun getChatThreadMembers(chatThreadId: String, limit: Int = 20, cursor: String = "") {
        viewModelScope.launch {
            flow { getChatThreadMembersPage(this@ChatUIKitThreadViewModel, chatThreadId, limit, cursor) }
                .catchChatException { getChatThreadMembersFailure(this@ChatUIKitThreadViewModel, it) }
                .collect(GetChatThreadMembersCollector(this@ChatUIKitThreadViewModel))
        }
    }

    private fun <T> Flow<T>.catchChatException(onError: (HyphenateException) -> Unit): Flow<T> = catch { e ->
        onError(e as? HyphenateException ?: HyphenateException(EMError.GENERAL_ERROR, e.message ?: e.toString()))
    }
}
