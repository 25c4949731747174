/*
 * Plays one audio URL at a time in the background with MediaPlayer and is driven by broadcasts
 * rather than binding. onStartCommand registers the command receiver and starts asynchronous
 * preparation of the URL from the start intent. onPrepared then takes a WiFi lock, starts playback
 * and broadcasts the duration and position. The receiver's pause, play, seek, progress and
 * new-track actions act on the shared player field, and state changes are reported back as
 * broadcasts. The static flags let other classes read the service and playback state.
 */
package com.zalnetra.bulletinplusandroid.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;

import java.io.IOException;

public class AudioPlayerService extends Service implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener{

    /**
     * Set in onStartCommand and cleared in onDestroy; isPlaying follows the start, pause and stop
     * calls made in this class.
     */
    public static boolean serviceRunning = false;
    public static boolean isPlaying = false;
    // Signature permission declared in the manifest; a sender must hold it to reach the receivers
    public static final String PERMISSION = "com.zalnetra.bulletinplusandroid.permission.AUDIO_PLAYER";

    private MediaPlayer mediaPlayer;
    // WiFi lock, acquired when the player is prepared and released on destroy
    private WifiManager.WifiLock wifiLock;
    private AudioCommandReceiver receiver;

    /**
     * The URL being played; play_new compares against it to choose between rebuilding the player
     * and only resending the duration.
     */
    private String playingUrl;

    /**
     * Each action is tested separately, and the action strings all differ, so at most one branch
     * runs per broadcast.
     */
    private class AudioCommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Pause playback
            if ( action.equals("pause") ) {
                pausePlayer();
            }

            // Play from seek position
            if ( action.equals("play") ) {
                startPlayer();
            }

            //  Play new audioPlayer
            if ( action.equals("play_new")){
                String url = intent.getStringExtra("url_extra");
                // For the same URL, playback is left untouched and the duration is broadcast again
                // so the sender can restore its seekbar maximum.
                if (!url.equals(playingUrl)) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        isPlaying = false;
                    }
                    playingUrl = url;
                    initPlayer();
                }else {
                    sendDuration();
                }
            }

            if (action.equals("send_play_progress")){
                sendProgress();
            }

            // Seek to the requested position
            if (action.equals("seek_audio")){
                // The position is in milliseconds; if the extra is missing, the default of 0 seeks
                // to the start.
                int progress = intent.getIntExtra("play_progress", 0);
                mediaPlayer.seekTo(progress);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        serviceRunning = true;

        initReceiver();

        // Any exception here, such as a failure while setting up the player, stops the service.
        // initPlayer also handles an IOException itself by stopping the service.
        try {
            playingUrl = intent.getStringExtra("url_extra");
            initPlayer();
        } catch (Exception e) {
            stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void initReceiver() {
        receiver = new AudioCommandReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pause");
        intentFilter.addAction("play");
        intentFilter.addAction("play_new");
        intentFilter.addAction("send_play_progress");
        intentFilter.addAction("seek_audio");

        // Because of the permission argument, the system delivers broadcasts to this receiver only
        // from senders that hold PERMISSION.
        registerReceiver(receiver, intentFilter, PERMISSION, null);
    }

    private void initPlayer() {
        try {
            // The previous player is released before it is replaced so its native resources are
            // freed, and the listeners are attached again to the new instance.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;

            mediaPlayer = new MediaPlayer(); // initialize it here
            // A partial wake lock keeps the CPU running during playback while the screen is off.
            mediaPlayer.setWakeMode(getApplicationContext(),
                    PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(playingUrl);
            // start, getDuration and the progress broadcasts are only meaningful after onPrepared
            // fires for this player.
            mediaPlayer.prepareAsync(); // prepare async to not block main thread

        } catch (IOException e) {
            e.printStackTrace();
            stopSelf();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // wifiLock is to hold wifi on while media playback; the lock of an earlier track is let go first
        if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifi_my_lock");
        wifiLock.acquire();

        // Duration and position are broadcast right after start so listeners can size and place
        // their seekbar for the new track.
        startPlayer();
        sendDuration();
        sendProgress();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The player rewinds to 0 and pauses, so a later play command starts the track from the
        // beginning.
        mediaPlayer.seekTo(0);
        pausePlayer();
        Intent intent = new Intent("complete_Action");
        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false reports the error as unhandled, so MediaPlayer then calls onCompletion,
        // which rewinds, pauses and broadcasts complete_Action.
        return false;
    }

    private void sendDuration(){
        Intent intent = new Intent("update_max_progress");
        // The duration is in milliseconds; MediaPlayer reports -1 when no duration is available,
        // for example for a live stream.
        intent.putExtra("max_progress", mediaPlayer.getDuration());
        sendBroadcast(intent);
    }

    // sends the current playback time so the seekbar can update
    private void sendProgress() {
        // The position is sent only after preparation and on each send_play_progress request, so a
        // listener must keep asking to get live updates.
        int position = mediaPlayer.getCurrentPosition();
        Intent intent = new Intent("update_seekbar");
        intent.putExtra("play_progress", position);
        getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mediaPlayer = null;
        // The lock was created in onPrepared and is still null if preparation never finished.
        if(wifiLock != null) wifiLock.release();
        unregisterReceiver(receiver);
        serviceRunning = false;
        isPlaying = false;
    }

    private void startPlayer() {
        mediaPlayer.start();
        isPlaying = true;
        getApplicationContext().sendBroadcast(new Intent("start_playing"));
    }

    private void pausePlayer(){
        // The pause_playing broadcast is sent even if the player was already paused, so listeners
        // resync either way.
        if (mediaPlayer.isPlaying() ) {
            mediaPlayer.pause();
            isPlaying = false;
        }
        getApplicationContext().sendBroadcast(new Intent("pause_playing"));
    }

}
