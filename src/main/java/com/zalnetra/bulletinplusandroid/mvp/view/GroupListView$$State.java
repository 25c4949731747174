package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * View state of GroupListView, which has no commands: it only tracks the attached views.
 */
public class GroupListView$$State extends MvpViewState<GroupListView> implements GroupListView {
}
