/*
 * Shows a group button's child buttons as a grid under a header image and opens the screen for a
 * tapped child. onViewCreated builds everything from getButton(): the column count from the device
 * type, an optional background color, the header image and a GridAdapter; when the button is null,
 * only the layout manager is set. The adapter's click listener is set in onStart and cleared in
 * onStop, and a click swaps the content frame for the fragment FragmentFactory makes from the
 * child, adding it to the back stack.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.GridAdapter;
import com.zalnetra.bulletinplusandroid.mvp.model.DeviceType;
import com.zalnetra.bulletinplusandroid.mvp.model.FragmentFactory;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GroupGridPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.ColorUtils;
import com.zalnetra.bulletinplusandroid.util.DeviceUtils;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Picasso;

public class GroupGridFragment extends BaseButtonFragment implements GroupGridView {

    @InjectPresenter
    GroupGridPresenter mPresenter;

    @BindView(R.id.grid_root_layout)
    LinearLayout mRootLayout;

    @BindView(R.id.group_header_imageview)
    ImageView mHeaderImageView;

    @BindView(R.id.group_recycler_grid)
    RecyclerView mGroupRecyclerGrid;

    private GridAdapter mGroupGridAdapter;

    private GridAdapter.OnItemClickListener mItemClickListener = new GridAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(Button button) {
            // The child's name serves as the fragment tag and the back-stack entry name, so going
            // back pops to this grid.
            MvpAppCompatFragment fragment = FragmentFactory.createFragment(button);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, button.name)
                    .addToBackStack(button.name)
                    .commit();
        }
    };

    /**
     * Attaches the button to the new instance through createBundledFragment; onViewCreated builds
     * the screen from getButton().
     */
    public static GroupGridFragment newInstance(Button button) {
        GroupGridFragment fragment = new GroupGridFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        //Determine device type
        DeviceType deviceType = DeviceUtils.getDeviceType(getContext());

        // Tablets get 3 columns and every other device type gets 2, e.g. 7 children fill 3 rows on
        // a tablet and 4 on a phone.
        if (deviceType == DeviceType.TABLET) {
            mGroupRecyclerGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            mGroupRecyclerGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }

        Button button = getButton();
        if (button != null) {
            // A missing color keeps the default background; a code without '#' gets one, as the
            // configuration's other colors do.
            if (button.gridViewBgColor != null) {
                // Color.parseColor throws IllegalArgumentException for a code it cannot parse,
                // which would end onViewCreated here.
                mRootLayout.setBackgroundColor(Color.parseColor(ColorUtils.addSharpToColorCode(button.gridViewBgColor)));
            }

            Picasso.get().load(button.headerImg).into(mHeaderImageView);
            // The adapter exists only when the button is non-null, which is why onStart and onStop
            // test it for null.
            mGroupGridAdapter = new GridAdapter(
                    button.buttons,
                    button.iconBg,
                    button.showTitles,
                    button.titlesColor
            );
            mGroupRecyclerGrid.setAdapter(mGroupGridAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching in onStart, after onViewCreated has built the adapter, and clearing in onStop
        // means taps only navigate while the fragment is started.
        if (mGroupGridAdapter != null)
            mGroupGridAdapter.setItemClickListener(mItemClickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGroupGridAdapter != null)
            mGroupGridAdapter.setItemClickListener(null);
    }
}
