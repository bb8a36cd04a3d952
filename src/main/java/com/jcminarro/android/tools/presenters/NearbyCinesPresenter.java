/*
 * Finds cinemas near the device for a NearbyCinesView and stores favourite changes that arrive as
 * bus events. needCines waits on a background thread until LocationHelper has a location, then
 * asks the repository for cinemas around it. The resulting list is posted to the view on the main
 * thread. needMoreCines asks the repository for the next cinemas without waiting for a location.
 * Favourite events are written to the repository in the background and never touch the view.
 */
package com.jcminarro.android.tools.presenters;

import android.util.Log;

import com.jcminarro.android.tools.events.FavoriteCineEvent;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.helpers.BusHelper;
import com.jcminarro.android.tools.helpers.LocationHelper;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * Registers itself on the bus when constructed, so favourite events are handled even before a view
 * is set. The fragment that holds it unregisters it when its view is destroyed.
 */
public class NearbyCinesPresenter {

    private final ICarteleraAppRepository repository;
    private final ThreadFacade threadFacade;
    private final LocationHelper locationHelper;
    private NearbyCinesView view;

    @Inject
    public NearbyCinesPresenter(ICarteleraAppRepository repository,
            LocationHelper locationHelper,
            ThreadFacade threadFacade) {
        this.repository = repository;
        this.threadFacade = threadFacade;
        this.locationHelper = locationHelper;
        // Registering in the constructor means an event can arrive before setView, which the
        // subscriber allows because it doesn't use the view.
        BusHelper.register(this);
    }

    public void setView(NearbyCinesView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    public void needCines() {
        checkRequirements();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                // This loop polls every 100 ms, with no limit on the number of waits, so the
                // background task holds its thread until a location exists. An interrupt is
                // printed and the loop keeps waiting, because the interrupted status is not
                // restored.
                while (!locationHelper.hasLocation()) {
                    try {
                        Log.d("", "Sleep 100 miliseconds");
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Latitude and longitude are read only after hasLocation returns true.
                List<Cine> cines = repository.getNearbyCines(
                        locationHelper.getLatitude(), locationHelper.getLongitude());
                showListCines(cines);
            }
        });
    }

    private void checkRequirements() {
        checkViewAlreadySetted();
    }

    private void checkViewAlreadySetted() {
        if (view == null) {
            throw new IllegalArgumentException("Remember to set a "
                    + NearbyCinesView.class.getCanonicalName() + " for this presenter");
        }
    }

    /**
     * Unlike needCines, this skips the location wait, so it relies on an earlier needCines having
     * found a location.
     */
    public void needMoreCines() {
        checkRequirements();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<Cine> cines = repository.getNextNearbyCines();
                showListCines(cines);
            }
        });
    }

    /**
     * This is called by the bus on the thread that posts the event. It moves the repository write
     * to a background thread and does not require a view.
     */
    @Subscribe
    public void onFavouriteCineReceived(final FavoriteCineEvent event) {
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                repository.setFavoriteCine(event.getCine(), event.isFavoite());
            }
        });
    }

    /**
     * Both the first and the further cinema lists reach the view through this main-thread post.
     */
    private void showListCines(final List<Cine> cines) {
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showListCines(cines);
            }
        });
    }

    public interface NearbyCinesView {
        void showListCines(List<Cine> cines);
    }
}
