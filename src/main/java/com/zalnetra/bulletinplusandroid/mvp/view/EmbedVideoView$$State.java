/*
 * Queues the video screen's three view calls and forwards them: play a YouTube video by id, play a
 * Vimeo video from a URL with a thumbnail, or show an error. Each method builds a command, passes
 * it to mViewCommands, calls the same method on each attached view and marks the command applied.
 * Every command here uses the one-execution strategy. With no view attached a command stays queued
 * and is replayed once when a view attaches.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class EmbedVideoView$$State extends MvpViewState<EmbedVideoView> implements EmbedVideoView
{
    @Override
    public void playYoutubeVideo(String videoId)
    {
        PlayYoutubeVideoCommand command = new PlayYoutubeVideoCommand(videoId);
        mViewCommands.beforeApply(command);

        // Returning early keeps the command queued, so a video requested while no view is attached
        // is still started on the next view that attaches.
        if(hasNotView())
        {
            return;
        }

        for (EmbedVideoView view : mViews)
        {
            view.playYoutubeVideo(videoId);
        }

        mViewCommands.afterApply(command);
    }
    
    
    
    @Override
    public void playVimeoVideo(String videoUrl, String thumbUrl)
    {
        PlayVimeoVideoCommand command = new PlayVimeoVideoCommand(videoUrl, thumbUrl);
        mViewCommands.beforeApply(command);

        if(hasNotView())
        {
            return;
        }

        // Both strings are passed in the order the presenter gave them, URL first and thumbnail
        // second; the command keeps that order for replay.
        for (EmbedVideoView view : mViews)
        {
            view.playVimeoVideo(videoUrl, thumbUrl);
        }

        // The command leaves the queue once delivered, so a view that attaches later does not
        // start the same video again.
        mViewCommands.afterApply(command);
    }
    
    
    
    @Override
    public void showError()
    {
        ShowErrorCommand command = new ShowErrorCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
        {
            return;
        }

        for (EmbedVideoView view : mViews)
        {
            view.showError();
        }

        mViewCommands.afterApply(command);
    }
    
    
    
    /**
     * Keeps the YouTube id given to playYoutubeVideo for replay to a view that attaches later.
     */
    public class PlayYoutubeVideoCommand extends ViewCommand<EmbedVideoView>
    {
        public final String videoId;
        
        
        PlayYoutubeVideoCommand(String videoId)
        {
            super("playYoutubeVideo", OneExecutionStateStrategy.class);
            this.videoId = videoId;
        }
        
        @Override
        public void apply(EmbedVideoView view)
        {
            view.playYoutubeVideo(videoId);
        }
    }
    
    
    
    /**
     * Keeps the video and thumbnail URLs for replay of playVimeoVideo.
     */
    public class PlayVimeoVideoCommand extends ViewCommand<EmbedVideoView>
    {
        public final String videoUrl;
        public final String thumbUrl;
        
        
        PlayVimeoVideoCommand(String videoUrl, String thumbUrl)
        {
            super("playVimeoVideo", OneExecutionStateStrategy.class);
            this.videoUrl = videoUrl;
            this.thumbUrl = thumbUrl;
        }
        
        @Override
        public void apply(EmbedVideoView view)
        {
            view.playVimeoVideo(videoUrl, thumbUrl);
        }
    }
    
    
    
    public class ShowErrorCommand extends ViewCommand<EmbedVideoView>
    {
        
        ShowErrorCommand()
        {
            super("showError", OneExecutionStateStrategy.class);
        }
        
        @Override
        public void apply(EmbedVideoView view)
        {
            view.showError();
        }
    }
}
