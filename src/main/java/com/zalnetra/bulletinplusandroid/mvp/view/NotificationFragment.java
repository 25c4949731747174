/*
 * Shows a pull-to-refresh list of notifications and sends a tapped item to the matching part of
 * the main screen. Once the view is created it asks the presenter to load. The presenter answers
 * through showNotifications, showNetworkError and the refresh toggles, and onRefresh repeats the
 * load on a swipe. The click listener built in the constructor is given to each new adapter,
 * removed in onStop and restored in onStart.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.NotificationAdapter;
import com.zalnetra.bulletinplusandroid.mvp.model.Notification;
import com.zalnetra.bulletinplusandroid.mvp.presenter.NotificationPresenter;

import java.util.List;

public class NotificationFragment extends BaseButtonFragment implements NotificationView, SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Assigned by NotificationFragment$$PresentersBinder.bind; this class never assigns it itself.
     */
    @InjectPresenter
    NotificationPresenter mPresenter;

    /**
     * Assigned by ButterKnife.bind in onViewCreated, so it is null before that.
     */
    @BindView(R.id.notification_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.notification_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private NotificationAdapter mAdapter;
    private NotificationAdapter.OnItemClickListener mItemClickListener;

    /**
     * These values are compared with Notification.push_type. A notification with any other value
     * does nothing when tapped.
     */
    private final int ANNOUNCEMENT = 0;
    private final int BULLETIN = 1;

    public NotificationFragment()
    {
        // Built once per fragment instance and shared by every adapter, so the same routing runs
        // whichever list is on screen.
        mItemClickListener = new NotificationAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClicked(Notification item)
            {
                // getActivity() is only non-null while the fragment is attached, and taps arrive
                // only while the listener is set, from showNotifications or onStart until onStop.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // A bulletin tap clears the back stack and then asks MainFragment to open its
                // bulletin screen.
                if (item.push_type == BULLETIN)
                {
                    // popBackStack is asynchronous, so the count stays fixed during the loop and
                    // one pop is queued per entry. With 3 entries, 3 pops are queued.
                    for (int i = 0; i < fm.getBackStackEntryCount(); i++)
                    {
                        fm.popBackStack();
                    }
                    // Looks up MainFragment by its simple class name as tag. The instanceof test
                    // also rejects null, so if no such fragment exists, only the back stack gets
                    // cleared.
                    Fragment fragment = fm.findFragmentByTag(MainFragment.class.getSimpleName());
                    if (fragment instanceof MainFragment) {
                        ((MainFragment) fragment).navigateToBulletinScreen();
                    }

                }
                // An announcement tap clears the back stack the same way, then passes item.item_id
                // to navigateToAnnouncement.
                if (item.push_type == ANNOUNCEMENT)
                {
                    for (int i = 0; i < fm.getBackStackEntryCount(); i++)
                    {
                        fm.popBackStack();
                    }
                    Fragment fragment = fm.findFragmentByTag(MainFragment.class.getSimpleName());
                    if (fragment instanceof MainFragment) {
                        ((MainFragment) fragment).navigateToAnnouncement(item.item_id);
                    }
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Must run first, since the two view fields used below stay null until bound.
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The divider follows the layout manager's orientation, which is vertical unless set
        // otherwise.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation()));

        // A swipe calls onRefresh on this fragment, which repeats the load.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posting puts the first load on the main thread's queue, so it runs after onViewCreated
        // returns. It runs on every view creation, so a recreated view loads again.
        mSwipeRefreshLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                mPresenter.loadNotifications();
            }
        });
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Sets again the listener that onStop cleared, for an adapter the presenter does not
        // deliver again.
        if (mAdapter != null)
        {
            mAdapter.setItemClickListener(mItemClickListener);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // mAdapter is still null if the fragment stops before the first showNotifications arrives.
        if (mAdapter != null)
        {
            mAdapter.setItemClickListener(null);
        }
    }

    @Override
    public void onRefresh()
    {
        // The same call as the first load; the indicator a swipe turned on stays on until
        // stopRefreshing is called.
        mPresenter.loadNotifications();
    }

    @Override
    public void showNotifications(List<Notification> notifications)
    {
        // Each call gets an adapter for the list just loaded, so a refresh shows the new list.
        mAdapter = new NotificationAdapter(notifications);
        mAdapter.setItemClickListener(mItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showNetworkError()
    {
        // Shows a long toast with the network error text, and the list keeps whatever it showed
        // before.
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startRefreshing()
    {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefreshing()
    {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
