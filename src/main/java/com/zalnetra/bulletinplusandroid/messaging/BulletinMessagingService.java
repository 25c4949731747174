/*
 * Receives push-messaging callbacks: a new token clears the stored registration flag and starts
 * the registration job, and each incoming data message becomes one system notification.
 * onMessageReceived reads the text and the optional announcement id from the data map.
 * showNotification then builds the notification, with the selected church name as title, a large
 * icon loaded from the church icon URL, and a tap action that opens MainActivity carrying the id.
 * Both callbacks inject mDataManager themselves before they use it.
 */
package com.zalnetra.bulletinplusandroid.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager;
import com.zalnetra.bulletinplusandroid.mvp.view.MainActivity;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Picasso;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Handles incoming downstream messages
 */

public class BulletinMessagingService extends FirebaseMessagingService {

    /**
     * Every notification is posted under this one ID, so a new message replaces the one still
     * shown instead of adding another. The channel ID is passed to the builder and, on API 26 and
     * above, to the channel created in showNotification.
     */
    public static final int NOTIFICATION_ID = 555;
    public static final String NOTIFICATION_CHANNEL_ID = "777";

    /**
     * Keys read from the message's data map: the first gives the text shown, the second the
     * announcement id passed on to MainActivity.
     */
    public static final String MESSAGE_KEY = "message";
    public static final String AI_KEY = "ai";

    @Inject DataManager mDataManager;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Injection is repeated in each callback because mDataManager is filled only here and in
        // onMessageReceived.
        BulletinApplication.sAppComponent.inject(this);

        // set it to unregistered so we'll reregister it
        mDataManager.setTokenRegistered(false);

        // we have a new token to register
        RegistrationJobIntentService.Companion.start(getApplicationContext());
    }

    /**
     * Handle the notification message.
     * @param message The message
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        BulletinApplication.sAppComponent.inject(this);

        // Only the data payload is read. A missing text becomes an empty string, so the
        // notification is still posted, with a blank body.
        Map<String, String> data = message.getData();
        String dataMessage = data.get(MESSAGE_KEY);
        String announcementId = data.get(AI_KEY);  // can be null, that's okay
        if(dataMessage == null) dataMessage = "";

        Timber.d("Received message!");
        Timber.d("Message: [%s]", dataMessage);
        Timber.d("Announcement id: [%s]", announcementId);

        showNotification(dataMessage, announcementId);
    }

    private void showNotification(String msg, String announcementId) {
        String contentTitle = mDataManager.getSelectedChurchName();
        String iconUrl = mDataManager.getChurchNotificationIcon();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setContentTitle(contentTitle);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(msg);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setContentText(msg);
        notificationBuilder.setSmallIcon(getSmallNotificationIcon());
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The icon is loaded on the calling thread before the notification is built, so posting
        // waits until the download ends or fails.
        notificationBuilder.setLargeIcon(getLargeNotificationIcon(iconUrl));

        notificationBuilder.setAutoCancel(true);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        if (announcementId != null) {
            intent.putExtra(UtilsKt.extraAnnouncementId, announcementId);
        }
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP closes
        // anything above an existing MainActivity in its task, so the intent reaches that activity
        // instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent
        // whose extras are replaced by the newest intent's. Tapping any notification therefore
        // opens with the latest announcement id, or with none if the latest message had none.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);

        // only for oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists keeps the existing channel, so repeating
            // this for every message still leaves one channel. Its name is the class's simple
            // name.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, BulletinMessagingService.class.getSimpleName(), NotificationManager.IMPORTANCE_DEFAULT);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    @Nullable
    private Bitmap getLargeNotificationIcon(@Nullable String iconUrl) {
        Bitmap largeIcon;
        Timber.d("Large notification icon [%s]", iconUrl);
        // A null URL skips loading. Picasso's synchronous get() blocks until the download ends;
        // any exception it throws falls back to the launcher-icon bitmap.
        if (iconUrl != null) {
            try {
                largeIcon = Picasso.get().load(iconUrl).get();
            } catch (Exception e) {
                e.printStackTrace();
                largeIcon = createDefaultLargeBitmap();
            }
        }
        else {
            largeIcon = createDefaultLargeBitmap();
        }
        return largeIcon;
    }

    private int getSmallNotificationIcon() {
        // On API 21 and above R.drawable.ic_gcm is used; older versions get the launcher mipmap.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_gcm : R.mipmap.ic_launcher;
    }

    @NonNull
    private Bitmap createDefaultLargeBitmap() {
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
        // A BitmapDrawable already holds a bitmap and is returned as is. Any other drawable is
        // drawn at its intrinsic size onto a new ARGB_8888 bitmap: for example, a 192 by 192
        // drawable gets bounds 0,0 to 192,192 on a 192 by 192 bitmap.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
