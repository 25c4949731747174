package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * View state of GroupGridView, which has no commands: it only tracks the attached views.
 */
public class GroupGridView$$State extends MvpViewState<GroupGridView> implements GroupGridView {
}
