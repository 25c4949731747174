/*
 * Looks up the five views of AudioPlayerFragment in the inflated layout (two time labels, the play
 * and pause buttons and the seek bar), assigns them to its fields and clears them on unbind.
 * ButterKnife.bind in the fragment's onViewCreated creates it.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnetra.bulletinplusandroid.R;

public class AudioPlayerFragment_ViewBinding implements Unbinder {
  private AudioPlayerFragment target;

  @UiThread
  public AudioPlayerFragment_ViewBinding(AudioPlayerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error message.
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.audio_progress_textview, "field 'mProgressTextView'", TextView.class);
    target.mDurationTextView = Utils.findRequiredViewAsType(source, R.id.audio_duration_textview, "field 'mDurationTextView'", TextView.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.audio_play_button, "field 'mPlayButton'", Button.class);
    target.mPauseButton = Utils.findRequiredViewAsType(source, R.id.audio_pause_button, "field 'mPauseButton'", Button.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_seekbar, "field 'mSeekBar'", SeekBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AudioPlayerFragment target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressTextView = null;
    target.mDurationTextView = null;
    target.mPlayButton = null;
    target.mPauseButton = null;
    target.mSeekBar = null;
  }
}
