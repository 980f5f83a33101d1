package com.renvatra.fancy.presenter;

import com.renvatra.base.base.BasePresenter;
import com.renvatra.base.bean.UserBean;
import com.renvatra.base.util.BaseUtil;
import com.renvatra.fancy.bean.WorkBean;

import app.view.WorkDetailView;
import app.view.WorkListView;

import java.util.List;

/**
 * The user's works for a WorkDetailView. The MY_WORKS request is MinePresenter's; this presenter
 * hands its pages on, and for a refresh only the newest work.
 */
public class WorksPresenter extends BasePresenter<WorkDetailView> {
    private final MinePresenter pages = new MinePresenter();
    private final MinePresenter newest = new MinePresenter();

    public WorksPresenter() {
        pages.attachView(new WorksOnly() {
            @Override
            public void showWorkList(boolean isAdd, List<WorkBean> list) {
                getBaseIView().showWorkList(isAdd, list);
            }
        });
        newest.attachView(new WorksOnly() {
            @Override
            public void showWorkList(boolean isAdd, List<WorkBean> list) {
                if (BaseUtil.hasList(list)) {
                    getBaseIView().showWorkDetail(list.get(0));
                }
            }
        });
    }

    public void getMyWorks(int index, int len, boolean isAdd) {
        pages.getMyWorks(index, len, isAdd);
    }

    /**
     * Reloads the first page of len works and shows the newest one, the one still being painted.
     */
    public void getRefresh(int len) {
        newest.getMyWorks(0, len, false);
    }

    @Override
    public void clear() {
        pages.clear();
        newest.clear();
        super.clear();
    }

    /**
     * A WorkListView for the works alone: this screen shows no user.
     */
    private abstract static class WorksOnly implements WorkListView {
        @Override
        public void showUser(UserBean bean) {
        }
    }
}
