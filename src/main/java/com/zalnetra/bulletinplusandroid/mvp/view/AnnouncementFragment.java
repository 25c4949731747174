/*
 * Shows a button's announcements as a swipeable list under a header that is either an image or a
 * Vimeo video, and opens a detail screen when an item is tapped. The presenter drives the screen:
 * onViewCreated hands it the button and asks it to build the header and the list, and it answers
 * through setAdapter, showHeaderImage, showHeaderVideo and showVideo. Swiping an item removes it
 * from the adapter, tells the presenter to ignore it and refreshes the counter on the main
 * screen's tab. The click listener and the swipe helper are attached in onStart and detached in
 * onStop, so they act only while the fragment is started.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.AnnouncementAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.AnnouncementPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.Progressive;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class AnnouncementFragment extends BaseButtonFragment implements AnnouncementView {


    @BindView(R.id.header_videoplayer)
    JCVideoPlayerStandard mPlayer;
    @BindView(R.id.announce_hint_textview)
    TextView mHintTextView;
    @BindView(R.id.announce_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.announcements_header_imageview)
    ImageView mHeaderImageView;

    @InjectPresenter
    AnnouncementPresenter mPresenter;

    private AnnouncementAdapter mAdapter;
    private ItemTouchHelper mHelper;

    /**
     * Swipe only, in either direction; dragging is off because the drag flags are 0 and onMove
     * returns false.
     */
    private ItemTouchHelper.SimpleCallback mSimpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
            int pos = viewHolder.getAdapterPosition();
            // The item is read before mAdapter.onSwiped so the presenter still receives the
            // announcement that sat at pos.
            Announcement announcement = mAdapter.getItems().get(pos);
            mAdapter.onSwiped(pos);
            //remove announcement if user swiped list item
            mPresenter.addAnnounceIgnored(announcement);
            // Called last, after the item has left the list and the presenter has recorded it.
            changeAnnouncementCounter();
        }
    };

    private AnnouncementAdapter.OnItemClickListener mItemClickListener = new AnnouncementAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(Announcement announcement) {
            // Marks the announcement read before the detail screen replaces this one; the back
            // stack entry lets back return to this list.
            mPresenter.addReadAnnouncement(announcement);
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, MediaDetailFragment.newInstance(announcement), MediaDetailFragment.class.getSimpleName())
                    .addToBackStack(MediaDetailFragment.class.getSimpleName())
                    .commit();
        }
    };

    public static AnnouncementFragment newInstance(Button button) {
        AnnouncementFragment fragment = new AnnouncementFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_announcement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Button button = getButton();
        //select new for announcements
        if (button != null && button.announcements != null && button.announcements.size() > 0) {
            for (Announcement item : button.announcements) {
                item.isRedDot = true;
            }
        }
        // The button is handed over before the two init calls, which take no arguments of their
        // own.
        mPresenter.setButton(button);
        mPresenter.initHeaderView();
        mPresenter.initListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mAdapter stays null until the presenter calls setAdapter, so the listener is set only
        // once a list exists.
        if (mAdapter != null) {
            mAdapter.setItemClickListener(mItemClickListener);
        }
        // A new helper is built and attached on each start; onStop detaches it again.
        mHelper = new ItemTouchHelper(mSimpleCallback);
        mHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video whenever the fragment pauses, not only when it is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.setItemClickListener(null);
        }
        // Attaching to null removes the swipe handling until the next onStart attaches a new
        // helper.
        mHelper.attachToRecyclerView(null);

    }

    @Override
    public void showVideo(VimeoConfiguration vimeoConfig) {
        // Nothing is set up without request data or with an empty progressive list; the thumbnail
        // is optional and loaded only when video info is present.
        if (vimeoConfig.getRequest() != null) {
            List<Progressive> progressive = vimeoConfig.getRequest().getFiles().getProgressive();
            if (!progressive.isEmpty()) {
                if (vimeoConfig.getVideo() != null) {
                    Picasso.get().load(vimeoConfig.getVideo().getThumbs().getBase()).into(mPlayer.thumbImageView);
                }
                // Takes the last progressive entry, for example index 2 when there are three
                // files.
                Progressive media = progressive.get(progressive.size() - 1);
                mPlayer.setUp(media.getUrl(), 0, "");
            }
        }
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_LONG).show();
    }

    @Override
    public void notifyAnnouncementsChanged(List<Announcement> announcements) {
        // Relies on setAdapter having run first, since mAdapter is null before that.
        mAdapter.onDatasetChanged(announcements);
    }

    @Override
    public void setAdapter(List<Announcement> announcements, String iconBackground) {
        // A new adapter replaces any earlier one; its click listener is set when onStart next
        // runs.
        mAdapter = new AnnouncementAdapter(announcements, iconBackground);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showHeaderImage(String headerImgUrl) {
        Picasso.get().load(headerImgUrl).into(mHeaderImageView);
    }

    @Override
    public void showHeaderVideo(String uri) {
        // Swaps the image header for the player, then asks the presenter to load the video from
        // the uri.
        mHeaderImageView.setVisibility(View.GONE);
        mPlayer.setVisibility(View.VISIBLE);
        mPresenter.loadVideo(uri);
    }

    public void changeAnnouncementCounter(){
        // Finds the main screen by its class-name tag and does nothing if it is absent or of
        // another type.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        if (fragment instanceof MainFragment){
            ((MainFragment)fragment).updateAnnounceTab();
        }
    }
}
