/*
 * Lets the Moxy delegate create and inject GroupGridFragment's mPresenter: the single descriptor
 * returned by getPresenterFields creates a GroupGridPresenter on demand, and bind casts and
 * assigns whatever presenter the delegate supplies for that tag.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GroupGridPresenter;

import java.util.ArrayList;
import java.util.List;

public class GroupGridFragment$$PresentersBinder extends PresenterBinder<GroupGridFragment> {

    @Override
    public List<PresenterField<GroupGridFragment>> getPresenterFields() {
        List<PresenterField<GroupGridFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());

        return list;
    }


    public class mPresenterBinder extends PresenterField<GroupGridFragment> {

        public mPresenterBinder() {
            // The tag matches the fragment's field name, and the class sets which presenter type
            // the cast in bind expects.
            super("mPresenter", null, GroupGridPresenter.class);
        }

        @Override
        public void bind(GroupGridFragment target, MvpPresenter presenter) {
            target.mPresenter = (GroupGridPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GroupGridFragment delegated) {
            return new GroupGridPresenter();
        }
    }
}
