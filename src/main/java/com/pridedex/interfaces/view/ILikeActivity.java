package com.pridedex.interfaces.view;

import com.pridedex.interfaces.base.IBaseView;
import com.pridedex.interfaces.entities.FemaleCostEntity;
import com.pridedex.interfaces.entities.LikeEntity;

import java.util.List;

// Java: the views override the list callbacks with List and with MutableList.
public interface ILikeActivity extends IBaseView {
    /**
     * A Java List is a platform type in Kotlin, so overrides may declare List or MutableList, and
     * nothing checks for null.
     */
    void responseLike(List<LikeEntity> list);

    void responseMoreLike(List<LikeEntity> list);

    void onStrangerHi(int result, String msg);

    void onRefreshList(int type);

    void onFemaleCost(FemaleCostEntity cost);
}
