/*
 * Controls audio played by AudioPlayerService through broadcasts: play, pause and seek go out as
 * intents, and four incoming actions update the buttons, seek bar and time labels. onViewCreated
 * starts the service with the url from the arguments if it is not already running and shows play
 * or pause from the service's static state. While started, a receiver listens for those actions
 * and a timer asks for the position each second; both are torn down in onStop. onDestroy stops the
 * service unless the activity is only being recreated for a configuration change.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.service.AudioPlayerService;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * <p>
 * Audio player with seek bar
 **/
public class AudioPlayerFragment extends BaseButtonFragment implements View.OnClickListener {


    @BindView(R.id.audio_progress_textview)
    TextView mProgressTextView;
    @BindView(R.id.audio_duration_textview)
    TextView mDurationTextView;
    @BindView(R.id.audio_play_button)
    Button mPlayButton;
    @BindView(R.id.audio_pause_button)
    Button mPauseButton;
    @BindView(R.id.audio_seekbar)
    SeekBar mSeekBar;


    private AudioUpdateReceiver mReceiver;
    private Timer mTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("AudioPlayerFragment");
        return inflater.inflate(R.layout.fragment_audio_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mPlayButton.setOnClickListener(this);
        mPauseButton.setOnClickListener(this);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are sent; progress set by the receiver below also fires this
                // callback with fromUser false, which keeps it from echoing back as a seek.
                if (fromUser) {
                    Intent seekIntent = new Intent("seek_audio");
                    seekIntent.putExtra("play_progress", progress);
                    getContext().sendBroadcast(seekIntent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Requires arguments to be set on the fragment; the url is null if the key is absent.
        String url = getArguments().getString("audio_url");

        // The url travels only when the service is started here; if it already runs, this url is
        // not sent.
        if (!AudioPlayerService.serviceRunning) {
            Intent startServiceIntent = new Intent(getContext(), AudioPlayerService.class);
            startServiceIntent.putExtra("url_extra", url);
            getContext().startService(startServiceIntent);
        }

        // Hides whichever button does not fit the current state, so only play or pause remains.
        if (AudioPlayerService.isPlaying) {

            mPlayButton.setVisibility(View.GONE);
        } else {

            mPauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        mReceiver = new AudioUpdateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("start_playing");
        filter.addAction("pause_playing");
        filter.addAction("update_seekbar");
        filter.addAction("update_max_progress");
        // Only broadcasts from senders holding the service's permission are received, and the null
        // handler delivers them on the main thread, so onReceive may touch views.
        getContext().registerReceiver(mReceiver, filter, AudioPlayerService.PERMISSION, null);

        mTimer = new Timer();
        // Runs on the timer's own thread, first at once and then every 1000 ms; it only broadcasts
        // a request, and the views change later in the receiver.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getContext().sendBroadcast(new Intent("send_play_progress"));
            }
        }, 0, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();

        getContext().unregisterReceiver(mReceiver);
        // Cancelling ends the timer's thread; a cancelled Timer cannot schedule again, so onStart
        // makes a new one.
        mTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Intent audioService = new Intent(getContext(), AudioPlayerService.class);
        // Leaving the screen for good stops playback; onStop only stops the UI updates, and a
        // configuration change keeps the service for the recreated screen.
        if (!getActivity().isChangingConfigurations()) {
            getContext().stopService(audioService);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.audio_play_button) {
            // Play and pause are only requests; the buttons switch when start_playing or
            // pause_playing comes back.
            getContext().sendBroadcast(new Intent("play"));
        }

        if (id == R.id.audio_pause_button) {
            getContext().sendBroadcast(new Intent("pause"));
        }
    }

    /**
     * An inner class so it can reach the bound views; it handles the four actions registered in
     * onStart, and any other action matches none of the checks.
     */
    class AudioUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("start_playing")) {
                mPauseButton.setVisibility(View.VISIBLE);
                mPlayButton.setVisibility(View.GONE);
            }

            if (action.equals("pause_playing")) {
                mPauseButton.setVisibility(View.GONE);
                mPlayButton.setVisibility(View.VISIBLE);
            }


            if (action.equals("update_seekbar")) {
                // Update the seekbar
                int progress = intent.getIntExtra("play_progress", 0);

                mSeekBar.setProgress(progress);

                String progressStr;
                // Splits milliseconds into minutes and leftover seconds with a trailing slash:
                // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05/".
                progressStr = String.format("%02d:%02d/", TimeUnit.MILLISECONDS.toMinutes(progress),
                        TimeUnit.MILLISECONDS.toSeconds(progress) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(progress)));

                mProgressTextView.setText(progressStr);

            }


            if (action.equals("update_max_progress")) {
                // Update total duration
                int max = intent.getIntExtra("max_progress", 0);

                // The seek bar range is in milliseconds, the same unit as play_progress and the
                // seek value sent back.
                mSeekBar.setMax(max);

                String maxProgress;
                // Same minute and second split without the slash, so 600000 ms shows as "10:00"
                // after the progress label.
                maxProgress = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(max),
                        TimeUnit.MILLISECONDS.toSeconds(max) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(max)));

                mDurationTextView.setText(maxProgress);
            }
        }
    }

}
