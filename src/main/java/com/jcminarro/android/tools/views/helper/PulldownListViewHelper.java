/*
 * Calls a listener whenever a ListView is scrolled to within a few items of its end.
 * setPulldownListener creates a helper that installs its own scroll listener on the list. That
 * replaces any scroll listener the list already had, and the list keeps the helper alive through
 * it.
 */
package com.jcminarro.android.tools.views.helper;

import android.widget.AbsListView;
import android.widget.ListView;

public class PulldownListViewHelper {

    public static final int DEFAULT_ITEMS_BEFORE_LAST_TO_DETECT = 5;

    private ListView listView;
    private OnPullDownListener listener;
    private final int itemBeforeLastToDetect;

    private PulldownListViewHelper(ListView listView, OnPullDownListener listener, int itemBeforeLastToDetect) {
        this.listView = listView;
        this.listener = listener;
        // A zero or negative threshold falls back to five items.
        this.itemBeforeLastToDetect = itemBeforeLastToDetect <= 0 ? DEFAULT_ITEMS_BEFORE_LAST_TO_DETECT : itemBeforeLastToDetect;
        // The scroll listener field is initialised before this constructor body runs, so it is not
        // null here.
        this.listView.setOnScrollListener(scrolllistener);
    }

    public static void setPulldownListener(ListView listView, OnPullDownListener listener, int itemBeforeLastToDetect) {
        new PulldownListViewHelper(listView, listener, itemBeforeLastToDetect);
    }

    AbsListView.OnScrollListener scrolllistener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // We don't need this callback
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: first visible 10, 6 visible and 20 in total gives lastItem 16, and 16 >= 20
            // - 5 fires onPullDown. It fires again on every scroll callback while the list stays
            // in range. An empty list also fires, since 0 >= -5.
            final int lastItem = firstVisibleItem + visibleItemCount;
            if (listener != null
                    && lastItem >= totalItemCount - itemBeforeLastToDetect) {
                listener.onPullDown();
            }
        }
    };

    public interface OnPullDownListener {
        void onPullDown();
    }
}
