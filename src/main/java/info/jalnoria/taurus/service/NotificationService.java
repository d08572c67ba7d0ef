/*
 * Posts fixed-time work reminders from a repeating handler loop. Each start command prepares the
 * notification manager, creates the channel on O and later, builds one shared builder, and
 * schedules a tick every `interval` ms. Each tick runs `scrollOnce` and then schedules the next
 * tick. `scrollOnce` compares the local hour and minute with 8:20, 16:25 and 17:23. On a match it
 * posts a notification that opens Home plus the target activity, then plays a ding.
 * `lastReminderMinute` stops a second post within the same minute, and `onDestroy` ends the loop.
 */
package info.jalnoria.taurus.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.ui.activity.attendance.AttendanceActivity;
import info.jalnoria.taurus.ui.activity.home.HomeActivity;
import info.jalnoria.taurus.ui.activity.job_log.NewJoblogActivity;

import java.util.Calendar;

/**
 * 定时提醒通知service
 */

public class NotificationService extends Service {

    private NotificationCompat.Builder builder;
    private PendingIntent messagePendingIntent = null;
    /**
     * Id for the next reminder. It is incremented after each post, so earlier reminders stay
     * visible.
     */
    private int messageNotificationID = 1000;
    /**
     * Epoch minute of the last tick that posted a reminder; -1 until the first one.
     */
    private long lastReminderMinute = -1;
    private Notification messageNotification = null;
    private NotificationManager messageNotificatioManager = null;
    private final int SCROLL_WHAT = 12;
    private long interval;
    private static final int GRAY_SERVICE_ID = 1001;

    public NotificationService() {
        // 38 s is shorter than a minute, so every clock minute gets at least one tick when ticks
        // run on time. Two ticks can fall in the same minute, for example 16:25:10 and 16:25:48.
        interval = 38 * 1000;
    }


    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * service, and ticks run on that thread.
     */
    private Handler scrollHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == SCROLL_WHAT) {
                scrollOnce();
                // Rescheduling after each tick is what keeps the loop going; removing the message
                // stops it.
                sendScrollMessage(interval);
            }
        }
    };


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


// 4.3以下版本，以空通知启动前台service
            if (Build.VERSION.SDK_INT < 18) {
                startForeground(GRAY_SERVICE_ID, new Notification());
            }


        messageNotificatioManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String name = getString(R.string.channel_name);

        // On O and later a notification needs a channel. Its id must match the one given to the
        // builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "my_channel_01";
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            // 开启指示灯，如果设备有的话。
            mChannel.enableLights(true);
            // 设置指示灯颜色
            mChannel.setLightColor(Color.RED);
            // 开启震动，如果设备有的话
            mChannel.enableVibration(true);
            // 设置震动模式
            mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            messageNotificatioManager.createNotificationChannel(mChannel);
        }

        builder = new NotificationCompat.Builder(this, "my_channel_01");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("提醒");
        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

        builder.setChannelId("my_channel_01");
        builder.setAutoCancel(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        // Repeated start commands do not stack loops, because `sendScrollMessage` first removes
        // any pending tick.
        sendScrollMessage(interval);
        return START_STICKY;
    }

    Intent[] makeIntentStack(Context context, Class extraIntentClass) {
        Intent[] intents = new Intent[2];
        // The first intent clears the task and restarts Home, so pressing back from the target
        // activity returns to Home.
        Intent homeIntent = Intent.makeRestartActivityTask(new ComponentName(context, HomeActivity.class));

        intents[0] = homeIntent;
        intents[1] = new Intent(context, extraIntentClass);
        return intents;
    }

    private void stopScroll() {
        scrollHandler.removeMessages(SCROLL_WHAT);
    }

    private void sendScrollMessage(long delayMillis) {
        // Clearing before posting keeps at most one tick pending.
        scrollHandler.removeMessages(SCROLL_WHAT);
        scrollHandler.sendEmptyMessageDelayed(SCROLL_WHAT, delayMillis);
    }


    private void scrollOnce() {

        String messageString = getServerMessage();
        // A null or empty message skips the tick entirely, including the time checks.
        if (messageString == null || "".equals(messageString)) {
            return;
        }


        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);    //小时
        int minute = now.get(Calendar.MINUTE);    //分钟
        Log.w("tag", hour + ": -->" + minute);
        // Whole minutes since the epoch. Both 16:25:10 and 16:25:48 give the same value, so the
        // second tick returns here.
        long currentMinute = now.getTimeInMillis() / 60000;
        if (currentMinute == lastReminderMinute) {
            return;
        }
        // Comparing against this snapshot afterwards tells whether any of the three checks posted
        // a reminder.
        int firstID = messageNotificationID;


        // Each posted reminder uses a new ID, so reminders stack instead of replacing each
        // other.
        if (hour == 16 && minute == 25) {

            String message = "友情提示：今天该提交日志了哦！";
            builder.setContentText(message);
            builder.setTicker("别忘了提交日志哦");


            messagePendingIntent = PendingIntent.getActivities(
                    getBaseContext(),
                    0,
                    makeIntentStack(getBaseContext(), NewJoblogActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT
            );


            builder.setContentIntent(messagePendingIntent);
            messageNotification = builder.build();
            messageNotificatioManager.notify(messageNotificationID, messageNotification);


            messageNotificationID++;
        }

        if (hour == 8 && minute == 20) {

            String message = "友情提示：打上班卡哦！";
            builder.setContentText(message);
            builder.setTicker("别忘了打上班卡哦！");

            messagePendingIntent = PendingIntent.getActivities(
                    getBaseContext(),
                    0,
                    makeIntentStack(getBaseContext(), AttendanceActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT
            );

            builder.setContentIntent(messagePendingIntent);
            messageNotification = builder.build();
            messageNotificatioManager.notify(messageNotificationID, messageNotification);


            messageNotificationID++;
        }


        if (hour == 17 && minute == 23) {

            String message = "友情提示：打下班卡哦！";
            builder.setContentText(message);
            builder.setTicker("别忘了打下班卡哦！");

            messagePendingIntent = PendingIntent.getActivities(
                    getBaseContext(),
                    0,
                    makeIntentStack(getBaseContext(), AttendanceActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT
            );

            builder.setContentIntent(messagePendingIntent);
            messageNotification = builder.build();
            messageNotificatioManager.notify(messageNotificationID, messageNotification);


            messageNotificationID++;
        }


        // The sound plays only on a tick that posted a reminder.
        if (messageNotificationID == firstID) {
            return;
        }
        // Recorded only after a post, so ticks outside the reminder minutes leave the guard
        // unchanged.
        lastReminderMinute = currentMinute;
        SoundHelper mSoundHelper = SoundHelper.get(getApplicationContext());
        mSoundHelper.playDing();
    }


    /**
     * Enters the foreground with an empty notification under the same id as the outer service,
     * then at once leaves the foreground and stops itself.
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Notification notification = new Notification();
            startForeground(NotificationService.GRAY_SERVICE_ID, notification);
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

    }

    @Override
    public void onDestroy() {
        // Removing the pending tick ends the loop, so no reminder is posted after destruction.
        stopScroll();

        super.onDestroy();
    }

    public String getServerMessage() {
        // Returns a fixed non-empty string, so the empty check in `scrollOnce` always passes.
        return "NEWS!";
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
