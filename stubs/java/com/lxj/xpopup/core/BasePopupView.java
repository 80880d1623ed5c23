// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the popup itself. show()
// lays it over the activity's decor view (a shadow background filling the screen, with the content
// container the subclass builds holding the inflated getImplLayoutId()), calls onCreate() once it is
// attached, then onShow() and the callback when the show animation is done. dismiss() animates out,
// removes it and calls onDismiss() and the callback, then onDestroy() if isDestroyOnDismiss;
// otherwise onDestroy() comes when the activity is destroyed.
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.animator.PopupAnimator;

/**
 * Fields of the config {@link Ooooooooo} this class reads: O00 type, O00000/O000000 max width and
 * height, O0000000/O00000000 popup width and height, Ooooooooooo callback, Oooooooooo dismiss on
 * back, Ooooooooo dismiss on touch outside, Oooooooo auto dismiss, Ooooooo shadow background,
 * Ooooo anchor view, O0000000000 custom animator, O000 auto-open soft input, O0 move up to
 * keyboard, OO00 drag, QQOOOOOOOO focus the first input, QQOOOO destroy on dismiss, QQOO view
 * mode, Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm shadow colour (0 = default),
 * Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm animation duration (-1 = default).
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int DEFAULT_DURATION = 300;
    private static final int DEFAULT_SHADOW = 0x7F000000;
    private static final int DISMISSED = 0, SHOWING = 1, SHOWN = 2, DISMISSING = 3;

    public Ooooooooo popupInfo;
    private int status = DISMISSED;
    private boolean created;
    private View implView;
    private com.lxj.xpopup.animator.Ooooooooo contentAnimator;
    private ValueAnimator shadowAnimator;
    private LifecycleOwner lifecycleOwner;
    /** The popup's own lifecycle: created with its content, resumed while shown, destroyed with it. */
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private int imeHeight;
    private float downX, downY;

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };

    private final Runnable afterShow = () -> {
        if (status != SHOWING) return;
        status = SHOWN;
        focusInput();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo.Ooooooooooo != null) popupInfo.Ooooooooooo.onShow(this);
    };

    private final Runnable afterDismiss = () -> {
        if (status != DISMISSING) return;
        status = DISMISSED;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.Ooooooooooo != null) popupInfo.Ooooooooooo.onDismiss(this);
        if (popupInfo.QQOOOO) destroy();
    };

    public BasePopupView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            moveUpToKeyboard();
            return insets;
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The layout inflated into the content container; 0 when the subclass builds its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Makes the view put into the content container. */
    protected View createImplView(ViewGroup container) {
        int id = getImplLayoutId();
        return id != 0 ? LayoutInflater.from(getContext()).inflate(id, container, false) : null;
    }

    /** Builds the content container (added to this view) and puts {@code impl} into it. */
    protected abstract void initPopupContent(View impl);

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    protected int getMaxWidth() {
        return info().O00000;
    }

    protected int getMaxHeight() {
        return info().O000000;
    }

    protected int getPopupWidth() {
        return info().O0000000;
    }

    protected int getPopupHeight() {
        return info().O00000000;
    }

    protected PopupAnimator getPopupAnimator() {
        return new EmptyAnimator(getPopupContentView());
    }

    /** A container sized by getPopupWidth/Height (when > 0) and capped by getMaxWidth/Height (when > 0). */
    protected FrameLayout newContentContainer() {
        return new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), getMaxWidth()),
                        limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
            }
        };
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec), size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    /** The container that holds the impl view (the animated part). */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return status != DISMISSED;
    }

    public boolean isDismiss() {
        return status == DISMISSED;
    }

    private Ooooooooo info() {
        if (popupInfo == null) popupInfo = new Ooooooooo();
        return popupInfo;
    }

    protected int getAnimationDuration() {
        int d = info().Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm;
        return d >= 0 ? d : DEFAULT_DURATION;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        info();
        if (status == SHOWING || status == SHOWN) return this;
        if (status == DISMISSING) {
            removeCallbacks(afterDismiss);
            afterDismiss.run();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        status = SHOWING;
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // as in the library, the popup is built once it is attached (its handler and window exist)
        if (!created) {
            created = true;
            removeAllViews();
            implView = createImplView(this);
            initPopupContent(implView);
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (activity instanceof LifecycleOwner) {
                lifecycleOwner = (LifecycleOwner) activity;
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            }
        }
        requestFocus();
        ViewCompat.requestApplyInsets(this);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (status == SHOWING) startShowAnimation();
                return true;
            }
        });
        return this;
    }

    private void startShowAnimation() {
        int duration = getAnimationDuration();
        com.lxj.xpopup.animator.Ooooooooo animator = popupInfo.O0000000000 != null ? popupInfo.O0000000000 : getPopupAnimator();
        if (animator.targetView == null) {
            animator.targetView = getPopupContentView();
            animator.animationDuration = duration;
        }
        contentAnimator = animator;
        animator.initAnimator();
        animator.animateShow();
        animateShadow(true, duration);
        postDelayed(afterShow, Math.max(duration, animator.getDuration()));
    }

    private void animateShadow(boolean in, int duration) {
        if (shadowAnimator != null) shadowAnimator.cancel();
        if (!popupInfo.Ooooooo) {
            setBackgroundColor(0);
            return;
        }
        int shadow = popupInfo.Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm != 0 ? popupInfo.Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm : DEFAULT_SHADOW;
        shadowAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), in ? 0 : shadow, in ? shadow : 0);
        shadowAnimator.addUpdateListener(a -> setBackgroundColor((Integer) a.getAnimatedValue()));
        shadowAnimator.setDuration(duration);
        shadowAnimator.start();
    }

    public void dismiss() {
        if (status == DISMISSED || status == DISMISSING) return;
        removeCallbacks(afterShow);
        status = DISMISSING;
        hideSoftInput();
        int duration = getAnimationDuration();
        if (contentAnimator != null) {
            contentAnimator.animateDismiss();
            duration = Math.max(duration, contentAnimator.getDuration());
        }
        animateShadow(false, duration);
        postDelayed(afterDismiss, duration);
    }

    /** Removes the popup at once and releases it (onDestroy); show() builds it again. */
    public void destroy() {
        removeCallbacks(afterShow);
        removeCallbacks(afterDismiss);
        if (shadowAnimator != null) shadowAnimator.cancel();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        status = DISMISSED;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleOwner = null;
        }
        if (created) {
            created = false;
            onDestroy();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    private EditText firstInput(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstInput(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private void focusInput() {
        if (!popupInfo.QQOOOOOOOO && !popupInfo.O000) return;
        EditText input = firstInput(this);
        if (input == null) return;
        input.requestFocus();
        if (popupInfo.O000) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideSoftInput() {
        View focused = findFocus();
        if (focused == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /** Lifts the content so that its bottom stays above the soft keyboard. */
    private void moveUpToKeyboard() {
        if (popupInfo == null || !popupInfo.O0 || status == DISMISSING) return;
        View content = getPopupContentView();
        if (content == this) return;
        int overlap = content.getBottom() - (getHeight() - imeHeight);
        content.setTranslationY(imeHeight > 0 && overlap > 0 ? -overlap : 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && status != DISMISSED) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.Oooooooooo) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Whether (x, y) of this view lies outside the content container. */
    protected boolean isOutsideContent(float x, float y) {
        View content = getPopupContentView();
        if (content == this) return false;
        Rect r = new Rect();
        content.getHitRect(r);
        return !r.contains((int) x, (int) y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isOutsideContent(downX, downY) && isOutsideContent(event.getX(), event.getY())
                        && popupInfo != null && popupInfo.Ooooooooo) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
