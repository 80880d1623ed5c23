// Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker; the served 1.1.9 is built on the
// support library, not AndroidX): up to nine photos in a grid (one photo alone at two thirds of
// the width, otherwise three columns), loaded with Glide. A tap reports the photo to the Delegate;
// with more than nine, the ninth cell shows "+n" and a tap on it asks to expand.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends ViewGroup {
    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private final int spacing;
    private final TextView moreView;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing is fixed at 4dp and no XML attributes are read here, unlike the library, whose
        // layout attributes set the item spacing, corner radius and column count.
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
        moreView = new TextView(context);
        moreView.setTextColor(Color.WHITE);
        moreView.setTextSize(20);
        moreView.setGravity(Gravity.CENTER);
        moreView.setBackgroundColor(0x66000000);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : photos;
        removeAllViews();
        int shown = Math.min(MAX, data.size());
        for (int i = 0; i < shown; i++) {
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> onPhotoClick(v, position));
            addView(image);
            Glide.with(image).load(data.get(i)).into(image);
        }
        if (data.size() > MAX) {
            moreView.setText("+" + (data.size() - MAX));
            moreView.setOnClickListener(v -> onPhotoClick(v, MAX - 1));
            addView(moreView);
        }
        requestLayout();
    }

    private void onPhotoClick(View view, int position) {
        if (delegate == null) return;
        if (position == MAX - 1 && data.size() > MAX) {
            delegate.onClickExpand(this, view, position, data.get(position), data);
        } else {
            delegate.onClickNinePhotoItem(this, view, position, data.get(position), data);
        }
    }

    private int cellSize(int width) {
        int count = Math.min(MAX, data.size());
        if (count == 1) return width * 2 / 3;
        return (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = Math.min(MAX, data.size());
        int cell = cellSize(width);
        int rows = count == 0 ? 0 : (count - 1) / COLUMNS + 1;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * spacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int count = Math.min(MAX, data.size());
        for (int i = 0; i < count; i++) {
            int x = (i % COLUMNS) * (cell + spacing), y = (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
        if (data.size() > MAX) {
            View last = getChildAt(MAX - 1);
            moreView.layout(last.getLeft(), last.getTop(), last.getRight(), last.getBottom());
        }
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
