/*
 * Decides on a background thread whether to ask the user to rate the app, using the launch count,
 * first-launch time and show flag kept in Data. When the thresholds are met, it asks the view to
 * show the prompt on the main thread. A view must be set before checkIfShowRateApp is called, or
 * that call throws. dontShowAgain and showLater change the stored flag and counter on low-priority
 * background tasks, which shapes later checks.
 */
package com.jcminarro.android.tools.presenters;

import com.jcminarro.android.tools.data.Data;
import com.jcminarro.android.tools.executor.ThreadFacade;

public class RateAppPresenter {

    private static final int LAUNCHES_UNTIL_PROMPT = 5;
    /**
     * Three days in milliseconds: 3*24*60*60*1000 = 259,200,000, which still fits in an int.
     */
    private static final int DAY_ON_MILISECONDS_UNTIL_PROMPT = 3 * 24 * 60 * 60 * 1000;

    private final Data data;
    private final ThreadFacade threadFacade;
    private RateAppView view;

    public RateAppPresenter(Data data, ThreadFacade threadFacade) {
        this.data = data;
        this.threadFacade = threadFacade;
    }

    public void checkIfShowRateApp() {
        checkRateAppViewAlreadySetted();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                int launches = data.getLaunches();
                long firstLaunch = data.getFirstLaunch();
                boolean haveToShow = data.isHaveToShow();
                // Zero means no first launch has been stored yet, so the first check records the
                // current time and the three-day wait counts from then.
                if (firstLaunch == 0) {
                    firstLaunch = System.currentTimeMillis();
                    data.setFirstLaunch(firstLaunch);
                }
                data.setLaunches(launches + 1);
                // launches is the count read before the increment above. If the stored count is 5,
                // the prompt can appear on this check, but only if three days have also passed
                // since firstLaunch.
                if (haveToShow && launches >= LAUNCHES_UNTIL_PROMPT) {
                    if (System.currentTimeMillis() - firstLaunch >= DAY_ON_MILISECONDS_UNTIL_PROMPT) {
                        showRateApp();
                    }
                }
            }
        });
    }

    public void dontShowAgain() {
        threadFacade.postOnBackgroundWithLowPriority(new Runnable() {
            @Override
            public void run() {
                data.setHaveToShow(false);
            }
        });
    }

    public void showLater() {
        threadFacade.postOnBackgroundWithLowPriority(new Runnable() {
            @Override
            public void run() {
                // Resets only the counter, so five more launches are needed before the next
                // prompt; firstLaunch is kept, so once three days have passed the time condition
                // stays met.
                data.setLaunches(0);
                data.setHaveToShow(true);
            }
        });
    }

    private void showRateApp() {
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showRateApp();
            }
        });
    }

    public void setRateAppView(RateAppView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    private void checkRateAppViewAlreadySetted() {
        if (view == null) {
            throw new IllegalArgumentException( "Remember to set a " + RateAppView.class.getCanonicalName() + " for this presenter" );
        }
    }

    /**
     * Implemented by the screen that shows the rate prompt; showRateApp is always called on the
     * main thread.
     */
    public interface RateAppView {
        void showRateApp();
    }
}
