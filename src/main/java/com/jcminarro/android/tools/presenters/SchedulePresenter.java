/*
 * Loads the schedules for one cine value and day from the repository on a background thread, then
 * passes them to a view on the main thread. The caller must set a view, a day and a non-negative
 * cine value before needSchedules, which checks all three and throws IllegalArgumentException if
 * any is missing. Day and cine value are fields read when the background task runs, not when
 * needSchedules is called, so changing them right after the call can change that request.
 */
package com.jcminarro.android.tools.presenters;

import android.text.TextUtils;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Schedule;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import java.util.List;

import javax.inject.Inject;

public class SchedulePresenter {

    private final ICarteleraAppRepository repository;
    private final ThreadFacade threadFacade;
    private ScheduleView view;
    private String day;
    /**
     * -1 marks "not set yet"; setCineValue rejects negatives, so any value that was set is zero or
     * more, and zero is accepted.
     */
    private int cineValue = -1;

    @Inject
    public SchedulePresenter(ICarteleraAppRepository repository, ThreadFacade threadFacade) {
        this.threadFacade = threadFacade;
        this.repository = repository;
    }

    public void setView(ScheduleView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    public void setDay(String day) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so both are rejected
        // here.
        if (TextUtils.isEmpty(day)) {
            throw new IllegalArgumentException("You can't set an empty or null day");
        }
        this.day = day;
    }

    public void setCineValue(int cineValue) {
        if (cineValue < 0) {
            throw new IllegalArgumentException("You can't set a cineValue bellow zero");
        }
        this.cineValue = cineValue;
    }

    private void checkRequirements() {
        // When several values are missing, the order of these checks decides which message is
        // thrown: the cine value first, then the day, then the view.
        checkCineValueAlreadySetted();
        checkDayAlreadySetted();
        checkViewAlreadySetted();
    }

    private void checkDayAlreadySetted() {
        if (TextUtils.isEmpty(day)) {
            throw new IllegalArgumentException("Remember to set a day for this presenter");
        }
    }

    private void checkCineValueAlreadySetted() {
        if (cineValue < 0) {
            throw new IllegalArgumentException("Remember to set a cineValue for this presenter");
        }
    }

    private void checkViewAlreadySetted() {
        if (view == null) {
            throw new IllegalArgumentException("Remember to set a " + ScheduleView.class.getCanonicalName() + " for this presenter");
        }
    }

    public void needSchedules() {
        checkRequirements();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the list returned by the repository is passed on to
                // the view as it is.
                List<Schedule> schedule = repository.getSchedule(cineValue, day);
                showSchedules(schedule);
            }
        };
        threadFacade.postOnBackgroundWithHiPriority(runnable);
    }

    private void showSchedules(final List<Schedule> schedule) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, so the view can update its widgets directly.
                view.showSchedules(schedule);
            }
        };
        threadFacade.postOnMainThread(runnable);
    }

    public interface ScheduleView {
        void showSchedules(List<Schedule> schedules);
    }

}
