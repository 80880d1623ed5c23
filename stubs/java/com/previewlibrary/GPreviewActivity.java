// Stand-in for ZoomPreviewPicture (com.github.yangchaojiang:ZoomPreviewPicture), which no registry here serves: the preview screen, a pager
// of the pictures given to GPreviewBuilder starting at its index, with a "2/5" or dot indicator.
// A subclass may give its own layout with setContentLayout(); the pager is the first ViewPager in
// it, or one put behind its views when it has none.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages open and close with no zoom from the thumbnail's position, and a picture can't be dragged
 * down to close the screen, unlike ZoomPreviewPicture's preview screen, which animates from the
 * tapped thumbnail.
 */
public class GPreviewActivity extends FragmentActivity {
    private List<String> imagePaths;
    private int currentIndex;
    private ViewPager viewPager;
    private TextView numberIndicator;
    private LinearLayout dotIndicator;

    /** The screen's layout; 0 for the plain black one. */
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> infos = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_INFOS);
        imagePaths = new ArrayList<>();
        if (infos != null) {
            for (IThumbViewInfo info : infos) imagePaths.add(info.getUrl());
        }
        currentIndex = Math.max(0, Math.min(getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0), imagePaths.size() - 1));
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        if (setContentLayout() != 0) {
            setContentView(setContentLayout());
        } else {
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(Color.BLACK);
            setContentView(root);
        }
        FrameLayout content = findViewById(android.R.id.content);
        viewPager = findPager(content);
        if (viewPager == null) {
            viewPager = new ViewPager(this);
            viewPager.setId(View.generateViewId());
            viewPager.setBackgroundColor(Color.BLACK);
            ViewGroup root = content.getChildAt(0) instanceof ViewGroup ? (ViewGroup) content.getChildAt(0) : content;
            root.addView(viewPager, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.newInstance(imagePaths.get(position), singleFling);
            }

            @Override
            public int getCount() {
                return imagePaths.size();
            }
        });
        viewPager.setCurrentItem(currentIndex, false);
        addIndicator(content, getIntent().getStringExtra(GPreviewBuilder.KEY_TYPE));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateIndicator();
            }
        });
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void addIndicator(FrameLayout content, String type) {
        if (imagePaths.size() < 2) return;
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (40 * density);
        if (GPreviewBuilder.IndicatorType.Dot.name().equals(type)) {
            dotIndicator = new LinearLayout(this);
            int size = (int) (7 * density);
            for (int i = 0; i < imagePaths.size(); i++) {
                View dot = new View(this);
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.OVAL);
                dot.setBackground(d);
                LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(size, size);
                dp.setMargins(size / 2, 0, size / 2, 0);
                dotIndicator.addView(dot, dp);
            }
            content.addView(dotIndicator, lp);
        } else {
            numberIndicator = new TextView(this);
            numberIndicator.setTextColor(Color.WHITE);
            numberIndicator.setTextSize(16);
            content.addView(numberIndicator, lp);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (numberIndicator != null) numberIndicator.setText((currentIndex + 1) + "/" + imagePaths.size());
        if (dotIndicator != null) {
            for (int i = 0; i < dotIndicator.getChildCount(); i++) {
                ((GradientDrawable) dotIndicator.getChildAt(i).getBackground())
                        .setColor(i == currentIndex ? Color.WHITE : 0x66FFFFFF);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }
}
