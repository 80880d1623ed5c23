/*
 * Base fragment that implements the shared view contract. On creation it injects dependencies and
 * builds one reusable modal loading popup. The startLoading variants re-show that popup with an
 * optional title, and the timed variant hides it later through a main-thread Handler runnable.
 * Toasts go through the utility library and skip null messages. onDestroy dismisses the popup and
 * clears all pending Handler work, so a delayed hide does not run after destruction. The
 * showMessage variants and showProgressLoading do no UI work in this class.
 */
package com.pridedex.base.mvp.fragment;

import com.lxj.xpopup.XPopup;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.pridedex.base.mvp.ComponentUtils;
import com.pridedex.interfaces.base.IBaseView;
import com.pridedex.interfaces.base.IOnClickListener;

import org.apache.log4j.Logger;

public abstract class BaseSupportFragment extends Fragment implements IBaseView {

    private static Logger logger = Logger.getLogger(BaseSupportFragment.class);
    /**
     * Bound to the main looper so the delayed hide posted by the timed startLoading runs on the UI
     * thread; its callbacks are cleared in onDestroy.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private LoadingPopupView loading = null;

    /**
     * Posted with a delay by startLoading(String, long); if dismissing throws, the popup reference
     * is dropped so later stopLoading calls skip it.
     */
    private Runnable hideLoadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (loading != null && loading.isShow()) {
                    loading.dismiss();
                }
            }catch (Exception e){
                loading = null;
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentUtils.inject(this, getContext());
        // Built once per fragment. isDestroyOnDismiss(false) keeps the popup reusable, so each
        // startLoading can show the same instance again, and neither the back key nor outside
        // touches can close it.
        loading = new XPopup.Builder(requireContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .asLoading("正在加载中");
    }

    @Override
    public void onDestroy() {
        // Dismissed and released before super.onDestroy so the popup does not outlive the
        // fragment.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
        super.onDestroy();
        // A null token removes all pending runnables and messages, including a scheduled
        // hideLoadRunnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showToast(String msg) {
        if (msg != null) {
            ToastUtils.make()
                    .show(msg);
        }
    }

    @Override
    public void showToastLong(String msg) {
        if (msg != null) {
            ToastUtils.make()
                    .setDurationIsLong(true)
                    .show(msg);
        }
    }

    @Override
    public void startLoading() {
        // An already showing popup is dismissed first so show() starts it afresh.
        if (loading.isShow()) {
            loading.dismiss();
        }
        loading.show();
    }

    @Override
    public void stopLoading() {
        try {
            if (loading != null && loading.isShow()) {
                loading.dismiss();
            }
        } catch (Exception e) {
            loading = null;
            e.printStackTrace();
        }
    }

    @Override
    public void startLoading(String msg){
        if (loading.isShow()) {
            loading.dismiss();
        }
        loading.setTitle(msg);
        loading.show();
    }

    @Override
    public void startLoading(String msg, long duration){
        try {
            if (loading.isShow()) {
                loading.dismiss();
            }
            loading.setTitle(msg);
            loading.show();
            // Removing the earlier posting first means only the latest duration counts; e.g. a
            // 3000 ms call followed by a 1000 ms call hides the popup 1000 ms after the second
            // call.
            mHandler.removeCallbacks(hideLoadRunnable);
            mHandler.postDelayed(hideLoadRunnable, duration);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressLoading(int total, int num) {
        logger.info("showProgressLoading");
    }

    /**
     * Left empty without calling super, so the fragment writes nothing into the saved-state
     * bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }


    /**
     * No-op in this class; all three showMessage variants do nothing unless overridden.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(String msg, IOnClickListener mOnClickListener) {

    }

    @Override
    public void showMessage(String msg, IOnClickListener mOnClickListener, IOnClickListener mOnCancelClickListener) {

    }
}
