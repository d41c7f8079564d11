/*
 * Overrides the Hyphenate Xiaomi click callback: logs the pushed content, parses it as JSON and
 * reads five keys from it.
 */
package top.brarinia.jishi.huanxin.receiver

import android.content.Context

import com.hyphenate.push.platform.mi.EMMiMsgReceiver
import com.xiaomi.mipush.sdk.MiPushMessage

import org.json.JSONObject

import unnamed.LogUtil

/**
 * 处理小米推送的通知消息点击
 */
class MiMsgReceiver: EMMiMsgReceiver() {

    override fun onNotificationMessageClicked(context: Context?, miPushMessage: MiPushMessage) {
        val content = miPushMessage.content
        LogUtil.debug("@@@huanxin:xiaomi:${content}")
        // Content that is not a JSON object throws JSONException here, before any field is read.
        val json = JSONObject(content)

        // 读取推送内容中的字段，缺少任一字段时抛出 JSONException
        val targetUserId = json.getString("t")
        val fromUserId = json.getString("f")
        val messageId = json.getString("m")
        val groupId = json.getString("g")
        // get returns "e" as whatever JSON type it holds, not as a string.
        val extData = json.get("e")
    }
}
