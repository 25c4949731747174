/*
 * Supplies the Moxy delegate with the one injectable presenter of GroupListFragment:
 * getPresenterFields lists a descriptor that makes a new GroupListPresenter when the delegate
 * needs one and whose bind writes the delegate's presenter into mPresenter.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GroupListPresenter;

import java.util.ArrayList;
import java.util.List;

public class GroupListFragment$$PresentersBinder extends PresenterBinder<GroupListFragment> {

    @Override
    public List<PresenterField<GroupListFragment>> getPresenterFields() {
        List<PresenterField<GroupListFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());

        return list;
    }


    public class mPresenterBinder extends PresenterField<GroupListFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, GroupListPresenter.class);
        }

        @Override
        public void bind(GroupListFragment target, MvpPresenter presenter) {
            // This cast relies on the delegate passing a presenter of the class named in the
            // constructor.
            target.mPresenter = (GroupListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GroupListFragment delegated) {
            return new GroupListPresenter();
        }
    }
}
