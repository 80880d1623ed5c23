/*
 * Declares callbacks that each pass a success flag and a message. Four of them also take a list of
 * ListBean items, as a refresh and a load-more callback for each of two lists: the general one and
 * the onMyMarriage pair.
 */
package com.pridedex.interfaces.view;

import com.pridedex.interfaces.entities.ZhengHunEntity;

import java.util.List;

// Java: the two views declare the list elements with different nullability.
public interface ISquareFragment {
    void onMarriageSeekingInfo(boolean success, String message);

    void onRefreshComplete(List<ZhengHunEntity.DataBean.ListBean> moments, boolean success, String message);

    void onLoadMoreComplete(List<ZhengHunEntity.DataBean.ListBean> moments, boolean success, String message);

    void onMyMarriageRefreshComplete(List<ZhengHunEntity.DataBean.ListBean> moments, boolean success, String message);

    void onMyMarriageLoadMoreComplete(List<ZhengHunEntity.DataBean.ListBean> moments, boolean success, String message);
}
