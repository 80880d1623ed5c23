package com.pridedex.base.mvp;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pridedex.base.R;

/**
 * Activity base that installs the layout's Toolbar, when it has one with id toolbar, as the
 * action bar, so options menus have a place to show.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This must run after super, so the new layout is in place for findViewById.
        installToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        installToolbar();
    }

    private void installToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        // This also skips layouts without the id, as well as views with that id that are not
        // androidx Toolbars.
        if (toolbar instanceof Toolbar) {
            // AppCompat throws here if the theme already supplies an action bar.
            setSupportActionBar((Toolbar) toolbar);
        }
    }
}
