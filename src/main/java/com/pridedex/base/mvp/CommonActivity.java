/*
 * Base activity that adds shared behaviour on top of a toolbar activity: a white status bar with
 * dark icons, component injection, one reusable XPopup loading dialog, Umeng pause and resume
 * reporting, toolbar title styling and a string-keyed attribute map. onCreate sets the status bar,
 * fills the default attributes, injects through ComponentUtils and builds the loading popup.
 * setContentView then finds the toolbar layout, and initToolbar styles it and wires the back icon
 * to closeCurrentPage. After each state save, a method named noteStateNotSaved is called by
 * reflection on the object held in the framework activity's mFragments field, and the field value
 * and method are cached once found. The main-thread handler runs timed loading dismissal and is
 * cleared in onDestroy.
 */
package com.pridedex.base.mvp;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.pridedex.base.R;
import com.pridedex.interfaces.base.IBaseView;
import com.pridedex.interfaces.base.IOnClickListener;
import com.umeng.analytics.MobclickAgent;

import com.lxj.xpopup.XPopup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.log4j.Logger;

public abstract class CommonActivity extends BaseToolbarActivity implements IBaseView {
    
    private static Logger logger = Logger.getLogger(CommonActivity.class);
    /**
     * Read through getActivityAttribute, where a missing key and a stored null both give back the
     * caller's default.
     */
    protected HashMap<String, Object> activityAttr = new HashMap();
    /**
     * Bound to the main looper so hideLoadRunnable runs on the UI thread; onDestroy removes all of
     * its pending work.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached together with fragmentMgr after the first reflective lookup, so later saves can
     * invoke it without walking the class hierarchy again.
     */
    private Method noteStateNotSavedMethod;
    private Object fragmentMgr;
    /**
     * One popup shared by all the startLoading variants, built in onCreate and kept after dismiss
     * so it can be shown again; it stays null if building it threw, and then every loading call
     * does nothing.
     */
    private LoadingPopupView loading = null;
    
    
    /**
     * Simple class names that end the superclass walk in invokeFragmentManagerNoteStateNotSaved.
     */
    private String[] activityClassName = { "Activity", "FragmentActivity" };
    protected RelativeLayout mRlToolbar;
    protected TextView mTvTitle;
    
    /**
     * Tries getDeclaredMethod on the object's class and then on each superclass below Object,
     * moving up on any failure, so non-public methods are found as well; returns null when no
     * class declares a match.
     */
    private Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        Class aClass = object.getClass();
        while (aClass != Object.class) {
            try {
                method = aClass.getDeclaredMethod(methodName, parameterTypes);
                break;
            } catch (Exception e) {
                aClass = aClass.getSuperclass();
            }
        }
        return method;
    }
    
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super has saved state, so the reflective call always comes after the saving
        // work.
        invokeFragmentManagerNoteStateNotSaved();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
    
    /**
     * StateLoss
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        // Fast path: once both the method and its target are cached, invoke directly and skip the
        // lookup.
        try {
            if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                noteStateNotSavedMethod.invoke(fragmentMgr);
                return;
            }
            
            // walk up to the framework Activity / FragmentActivity class
            Class cls = getClass();
            // The walk starts at the direct superclass; any exception on the way, as from every
            // other step here, reaches the empty catch and is ignored.
            do {
                cls = cls.getSuperclass();
            } while (!activityClassName[0].equals(cls.getSimpleName()) && !activityClassName[1].equals(cls.getSimpleName()));
            
            // prepareField throws rather than returning null when the field is missing, which also
            // lands in the catch below.
            Field fragmentMgrField = prepareField(cls, "mFragments");
            if (fragmentMgrField != null) {
                fragmentMgr = fragmentMgrField.get(this);
                // Both values are stored even when the method is not found; the fast path then
                // stays off, so the walk repeats on every save.
                noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved");
                if (noteStateNotSavedMethod != null) {
                    noteStateNotSavedMethod.invoke(fragmentMgr);
                }
            }
        } catch (Exception ex) {
        }
    }
    
    /**
     * Looks up the named declared field on topLevelClass and makes it accessible. Because the try
     * has no catch, a NoSuchFieldException from that lookup leaves the method at once, and the
     * final throw is reached only when topLevelClass is null.
     */
    private Field prepareField(Class<?> topLevelClass, String fieldName) throws NoSuchFieldException {
        while (topLevelClass != null) {
            try {
                Field declaredField = topLevelClass.getDeclaredField(fieldName);
                declaredField.setAccessible(true);
                return declaredField;
            } finally {
                topLevelClass = topLevelClass.getSuperclass();
            }
        }
        throw new NoSuchFieldException();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set before injection, so it applies even if injection throws.
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        // Defaults are filled before injection runs; subclasses can override
        // obitainActivityAttributes to change them.
        obitainActivityAttributes();
        // Throws a RuntimeException when no matching inject method is found, which aborts
        // onCreate.
        ComponentUtils.inject(this);
        try {
            // Throwable is caught, so a failure here only leaves loading null.
            loading = new XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .asLoading("加载中..");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void onDestroy() {
        // The popup is dismissed before super.onDestroy. Clearing the handler afterwards drops any
        // pending hideLoadRunnable.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    
    /**
     * Subclasses return true to make initToolbar and the one-argument createCenterTitle use white
     * text and the white back icon.
     */
    public boolean isToolbarWhiteText() {
        return false;
    }
    
    public void setActvityAttribute(String key, Object value) {
        activityAttr.put(key, value);
    }
    
    /**
     * Example: with the defaults, getActivityAttribute("activityTitleBackgroundType", null)
     * returns "color", while an unknown key returns defaultValue.
     */
    public Object getActivityAttribute(String key, Object defaultValue) {
        Object value = activityAttr.get(key);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }
    
    
    public void obitainActivityAttributes() {
        this.activityAttr.put("activityTitleBackgroundType", "color");
        // Stores the colour resource id, not a resolved colour value.
        this.activityAttr.put("activityTitleBackground", R.color.title_background);
    }
    
    public void createCenterTitle() {
        // Always uses black text, even when isToolbarWhiteText returns true.
        createCenterTitle(null, ContextCompat.getColor(this, R.color.text_black));
    }
    
    public void createCenterTitle(CharSequence title) {
        createCenterTitle(title, isToolbarWhiteText() ? ContextCompat.getColor(this, R.color.white)
                : ContextCompat.getColor(this, R.color.text_black));
    }
    
    @SuppressLint("ResourceType")
    public void createCenterTitle(CharSequence title, @ColorInt int textColor) {
        // Does nothing until setContentView has found the toolbar; a null title falls back to
        // getTitle().
        if (mRlToolbar == null) {
            return;
        }
        if (title == null) {
            title = getTitle();
        }
        TextView centerView = mRlToolbar.findViewById(R.id.tv_title_content);
        centerView.setText(title);
        centerView.setTextColor(textColor);
    }
    
    public void setTitleTextVisibility() {
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.GONE);
        }
    }
    
    /**
     * 设置toolbar的背景色
     */
    public void setTitleBarColor(@ColorInt int color) {
        // Requires mRlToolbar to have been found by setContentView beforehand.
        mRlToolbar.setBackgroundColor(color);
    }
    
    @Override
    public void setContentView(int layoutResID) {
        // Only this int overload looks up the toolbar; a layout without rl_toolbar_actionbar
        // leaves mRlToolbar null and skips toolbar setup.
        super.setContentView(layoutResID);
        mRlToolbar = findViewById(R.id.rl_toolbar_actionbar);
        if (mRlToolbar != null) {
            initToolbar();
        }
    }
    
    public void initToolbar() {
        if (mRlToolbar == null) {
            return;
        }
        
        TextView centerView = mRlToolbar.findViewById(R.id.tv_title_content);
        TextView rightView = mRlToolbar.findViewById(R.id.tv_title_right);
        ImageView mIvBack = mRlToolbar.findViewById(R.id.iv_back);
        
        // The toolbar layout must contain the title, right-text and back views, because they are
        // used without null checks.
        if (isToolbarWhiteText()) {
            centerView.setTextColor(Color.parseColor("#FFFFFF"));
            rightView.setTextColor(Color.parseColor("#FFFFFF"));
            mIvBack.setImageResource(R.mipmap.nic_back_white);
        } else {
            centerView.setTextColor(Color.parseColor("#000000"));
            rightView.setTextColor(Color.parseColor("#000000"));
            mIvBack.setImageResource(R.mipmap.nic_back);
        }
        // The title is read from getTitle() only at this point, so a later change needs
        // createCenterTitle.
        centerView.setText(getTitle().toString());
        mIvBack.setOnClickListener(v -> {
            closeCurrentPage();
        });
    }
    
    /**
     * Target of the back icon; override it to change what back does.
     */
    public void closeCurrentPage() {
        finish();
    }
    
    @Override
    public void startLoading() {
        // A popup that is already showing is dismissed and shown again, so repeated calls leave a
        // single dialog. Calls made after finishing has begun are ignored.
        if (loading != null && !isFinishing()) {
            if (loading.isShow()) {
                loading.dismiss();
            }
            loading.show();
        }
    }
    
    /**
     * 停止加载
     */
    @Override
    public void stopLoading() {
        // An exception while dismissing drops the popup reference, so every later loading call
        // does nothing.
        if (!isFinishing()) {
            try {
                if (loading != null && loading.isShow()) {
                    loading.dismiss();
                }
            } catch (Exception e) {
                loading = null;
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 开始加载框
     *
     * @param content 加载的内容
     */
    @Override
    public void startLoading(String content) {
        try {
            if (loading != null && !isFinishing()) {
                if (loading.isShow()) {
                    loading.dismiss();
                }
                // The title is replaced on each call; the no-argument startLoading keeps whatever
                // title was last set.
                loading.setTitle(content);
                loading.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    
    @Override
    public void showMessage(String msg) {
    }
    
    @Override
    public void showProgressLoading(int currentSize, int totalSize) {
    
    }
    
    @Override
    public void showMessage(String msg, IOnClickListener listener) {
    }
    
    @Override
    public void showMessage(String msg, IOnClickListener listener1, IOnClickListener listener2) {
    }
    
    
    @Override
    public void startLoading(String content, long miao) {
        try {
            if (loading != null && !isFinishing()) {
                if (loading.isShow()) {
                    loading.dismiss();
                }
                loading.setTitle(content);
                loading.show();
                // miao is the postDelayed delay in milliseconds. Any earlier pending hide is
                // removed first, so only the latest timeout fires. Example: a call with 3000
                // followed one second later by a call with 1000 hides the popup about one second
                // after the second call.
                mHandler.removeCallbacks(hideLoadRunnable);
                mHandler.postDelayed(hideLoadRunnable, miao);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Runs the same dismissal as stopLoading when the startLoading timeout expires.
     */
    private Runnable hideLoadRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                try {
                    if (loading != null && loading.isShow()) {
                        loading.dismiss();
                    }
                } catch (Exception e) {
                    loading = null;
                    e.printStackTrace();
                }
            }
        }
    };
    
}
