/*
 * Stand-in for FadingActionBar's actionbarcompat helper (not served by any registry): the header
 * layout above the content layout in one ScrollView, and the support action bar's background
 * fading in as the header scrolls away.
 */
package com.manuelpeinado.fadingactionbar.extras.actionbarcompat;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class FadingActionBarHelper {

    private int actionBarBackgroundResId;
    private int headerLayoutResId;
    private int contentLayoutResId;
    private boolean lightActionBar;
    private Drawable actionBarBackground;
    private View header;

    public FadingActionBarHelper actionBarBackground(int drawableResId) {
        this.actionBarBackgroundResId = drawableResId;
        return this;
    }

    public FadingActionBarHelper headerLayout(int layoutResId) {
        this.headerLayoutResId = layoutResId;
        return this;
    }

    public FadingActionBarHelper contentLayout(int layoutResId) {
        this.contentLayoutResId = layoutResId;
        return this;
    }

    public FadingActionBarHelper lightActionBar(boolean lightActionBar) {
        this.lightActionBar = lightActionBar;
        return this;
    }

    /**
     * The action bar starts see-through, over the header.
     */
    public void initActionBar(Activity activity) {
        actionBarBackground = activity.getResources().getDrawable(actionBarBackgroundResId);
        actionBarBackground.setAlpha(0);
        ((ActionBarActivity) activity).getSupportActionBar().setBackgroundDrawable(actionBarBackground);
    }

    public View createView(LayoutInflater inflater) {
        final ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        header = inflater.inflate(headerLayoutResId, column, false);
        column.addView(header);
        column.addView(inflater.inflate(contentLayoutResId, column, false));
        scrollView.addView(column);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Fully opaque once the header has scrolled out of sight.
                int headerHeight = Math.max(1, header.getHeight());
                float shown = Math.min(1f, (float) scrollView.getScrollY() / headerHeight);
                actionBarBackground.setAlpha((int) (shown * 255));
            }
        });
        return scrollView;
    }
}
