/*
 * Shows the days of a reading plan and opens the reading for a tapped day. When the view is
 * created, it passes the fragment's button to BibleReadingPlanPresenter and asks for the plan
 * items. The presenter replies through initAdapter, which installs a new adapter. A tap delivers a
 * Date, which is formatted as a yyyy-MM-dd string and passed to ReadFragment, pushed onto the back
 * stack.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.BibleReadingPlanAdapter;
import com.zalnetra.bulletinplusandroid.mvp.model.BibleReadingPlanItem;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BibleReadingPlanPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the days of the button's reading plan; a tapped day opens its reading in ReadFragment.
 */
public class BibleReadingPlanFragment extends BaseButtonFragment implements BibleReadingPlanView {

    /**
     * Written directly by BibleReadingPlanFragment$$PresentersBinder, so it must stay
     * package-visible.
     */
    @InjectPresenter
    BibleReadingPlanPresenter mPresenter;

    private RecyclerView mRecyclerView;

    private BibleReadingPlanAdapter.OnItemClickListener mItemClickListener = new BibleReadingPlanAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(Date date) {
            // Same "yyyy-MM-dd" form as the plan's dates, in the default time zone they were
            // parsed in.
            String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            // The date string is the only thing ReadFragment receives. For example, a tap on the
            // 3rd of March 2024 becomes "2024-03-03".
            ReadFragment fragment = ReadFragment.newInstanceForDate(dateString);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, ReadFragment.class.getSimpleName())
                    .addToBackStack(ReadFragment.class.getSimpleName())
                    .commit();
        }
    };

    /**
     * UtilsKt.createBundledFragment attaches the button, and getButton in onViewCreated reads it
     * back.
     */
    public static BibleReadingPlanFragment newInstance(Button button) {
        BibleReadingPlanFragment fragment = new BibleReadingPlanFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bible_reading_plan, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.reading_plan_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // getReadingPlanItems takes no arguments, so the button is handed over first and this
        // order is kept.
        mPresenter.setButton(getButton());
        mPresenter.getReadingPlanItems();
    }

    @Override
    public void initAdapter(List<BibleReadingPlanItem> items) {
        // The adapter calls its listener without a null check, so it is set before the adapter
        // is shown.
        BibleReadingPlanAdapter adapter = new BibleReadingPlanAdapter(items);
        adapter.setItemClickListener(mItemClickListener);
        mRecyclerView.setAdapter(adapter);
    }
}
