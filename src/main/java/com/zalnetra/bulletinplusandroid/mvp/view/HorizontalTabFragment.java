/*
 * Shows a button's tabs as a row of tappable coloured labels above a NonSwipeableViewPager. Once
 * the view exists, the button from getButton supplies the tab list. That list feeds both the pager
 * adapter and one label per tab. The adapter is built on the child fragment manager, so its pages
 * nest inside this fragment. Tapping a label scrolls the pager to that label's index. With no
 * button, neither the adapter nor any label is set.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.HorizontalTabAdapter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.ColorUtils;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

public class HorizontalTabFragment extends BaseButtonFragment {
    @BindView(R.id.horizontal_textview_container) LinearLayout mLinearLayout;
    @BindView(R.id.horizontal_tab_view_pager) NonSwipeableViewPager mViewPager;
    private HorizontalTabAdapter mAdapter;

    public static BaseButtonFragment newInstance(Button mButton) {
        HorizontalTabFragment fragment = new HorizontalTabFragment();
        UtilsKt.createBundledFragment(fragment, mButton);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_horizontal_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        final Button button = getButton();
        if (button != null) {
            mAdapter = new HorizontalTabAdapter(getChildFragmentManager(), button.tabs);
            mViewPager.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // Label i and page i share an index, so the loop and the adapter must read the same
            // list.
            for (int i = 0; i < button.tabs.size(); i++) {
                TextView textView = new TextView(getActivity().getBaseContext());
                // Width 0 with weight 1 splits the row evenly: three tabs get a third each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0, (int)getResources().getDimension(R.dimen.tab_height), 1);
                textView.setGravity(Gravity.CENTER);
                // getDimension already returns pixels, so the size is given in px to avoid scaling
                // it twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tab_text_size));
                textView.setLayoutParams(layoutParams);
                textView.setText(button.tabs.get(i).tabTitle);
                textView.setTextColor(Color.WHITE);
                // A sharp is added to the colour code before parsing; Color.parseColor throws
                // IllegalArgumentException on a code it cannot read.
                textView.setBackgroundColor(Color.parseColor(ColorUtils
                        .addSharpToColorCode(button.tabs.get(i).tabBackgroundColor)));
                mLinearLayout.addView(textView);
                // The listener gets a final copy of i, so each label keeps its own index.
                final int currentItem = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(currentItem, true);
                    }
                });
            }
        }
    }
}
