/*
 * Holds one bottom navigation tab: icon and label-colour resource pairs, a label resource and the
 * fragment the tab shows. The constructor packs each normal/selected pair into a two-element
 * array, normal at index 0 and selected at index 1.
 */
package com.velrilia.ll.entity;

import com.pridedex.base.mvp.fragment.BaseTabFragment;

public class BottomTabEntity {
    private int[] imgRes;
    private int txtRes;
    private int[] txtResColor;
    private BaseTabFragment fragment;

    public BottomTabEntity(int imgResNormal, int imgResSelected, int txtRes, int txtResColorNormal, int txtResColorSelected, BaseTabFragment fragment) {
        imgRes = new int[2];
        txtResColor = new int[2];

        this.imgRes[0] = imgResNormal;
        this.imgRes[1] = imgResSelected;
        this.txtRes = txtRes;
        this.txtResColor[0] = txtResColorNormal;
        this.txtResColor[1] = txtResColorSelected;
        this.fragment = fragment;
    }

    public BaseTabFragment getFragment() {
        return fragment;
    }

    /**
     * Returns the stored array itself, so writes into it change this entity.
     */
    public int[] getImgRes() {
        return imgRes;
    }

    public int getTxtRes() {
        return txtRes;
    }

    public int[] getTxtResColor() {
        return txtResColor;
    }

    public void setFragment(BaseTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The array is stored as given and replaces the constructor's pair, so the
     * normal-then-selected order holds only if the caller passes it that way.
     */
    public void setImgRes(int[] imgRes) {
        this.imgRes = imgRes;
    }

    public void setTxtRes(int txtRes) {
        this.txtRes = txtRes;
    }

    public void setTxtResColor(int[] txtResColor) {
        this.txtResColor = txtResColor;
    }
}
