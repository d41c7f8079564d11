/*
 * Android service that listens for incoming chat messages from the EMClient SDK while it is alive.
 * For each message it posts an event on EventBus and shows a notification that opens MainActivity
 * with the conversation id. The listener is added in onCreate and removed in onDestroy, so
 * messages reach it only between those calls. Binding returns a binder that exposes no methods.
 */
package top.brarinia.jishi.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.R
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.ui.MainActivity
import unnamed.LogUtil

class MyService : Service() {

    private var binder:LocalBinder = LocalBinder()
    private var messageListener:EMMessageListener?=null;

    override fun onBind(intent: Intent?): IBinder {
        return  binder
    }

    /**
     * 接收消息
     */
    private fun onMessagesReceived( emMessages:List<EMMessage>) {
        for (msg in emMessages) {
            LogUtil.debug("@@@@huanxin：custompush" + msg.conversationId() + "," + msg.toString())
            EventBus.getDefault().post(MessageEvent(MessageEventKt.HX_ONLINE_MSG, ""))
            showNotification(msg)
        }
    }


    private fun showNotification(msg: EMMessage){

        run {
            var nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // 8.0以上需要特殊处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists is allowed and reuses it, so doing
                // this per message keeps one channel; the id must match the one passed to the
                // builder below.
                val channel = NotificationChannel("yxxj_hx_channel_id", "示例应用环信通知", NotificationManager.IMPORTANCE_HIGH)
                nm.createNotificationChannel(channel)
            }
            var userid=msg.conversationId()
            // The title falls back to the app name when the conversation id is empty or has no
            // cached profile; otherwise it uses the profile's remarkOrName, which the !! requires
            // to be non-null.
            var name = if(userid.isNullOrEmpty()||StApplication.userProfiles[userid]==null) "示例应用" else {
                var profile=StApplication.userProfiles[userid]
                profile?.remarkOrName!!
            }
            // 点击通知打开主界面,并带上会话id
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("key_hx_notification_type", 1)
            intent.putExtra("hx_user_id_key",msg.conversationId())
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, whose extras are overwritten with the latest message's conversation
            // id.
            var pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val notification: Notification = NotificationCompat.Builder(this, "yxxj_hx_channel_id")
                    .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(name)
                    .setContentText("有新消息来啦！")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent( pendingIntent).setAutoCancel(true).setOngoing(false)
                    .build()

            // A fixed id makes each new notification replace the previous one, so only the latest
            // sender stays visible.
            var messageId=1
            nm.notify(messageId, notification)
        }
    }

    inner class LocalBinder : Binder(){

    }

    override fun onCreate() {
        super.onCreate()
        messageListener=  EMMessageListener {
                message -> onMessagesReceived(message)
        }
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    override fun onDestroy() {
        super.onDestroy()
        if(messageListener!=null){
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
    }
}
