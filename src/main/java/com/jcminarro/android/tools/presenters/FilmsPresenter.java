/*
 * Lists films for a FilmsView, with four requests: all films, the next films, premieres and the
 * next premieres. Each request checks that a view is set. It then calls the matching repository
 * method on a high-priority background thread and passes the list to the view on the main thread.
 * The presenter keeps no paging state of its own.
 */
package com.jcminarro.android.tools.presenters;

import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import java.util.List;

import javax.inject.Inject;

public class FilmsPresenter {

    private final ICarteleraAppRepository repository;
    private final ThreadFacade threadFacade;
    private FilmsView view;

    @Inject
    public FilmsPresenter(ICarteleraAppRepository repository, ThreadFacade threadFacade) {
        this.repository = repository;
        this.threadFacade = threadFacade;
    }

    public void setView(FilmsView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    /**
     * The view check runs on the calling thread, so a missing view fails before any background
     * work starts.
     */
    public void needFilms() {
        checkRequirements();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<Film> films = repository.getFilms();
                showListFilms(films);
            }
        });
    }

    /**
     * This class holds no offset. Which films count as "more" depends only on the repository's
     * getNextFilms.
     */
    public void needMoreFilms() {
        checkRequirements();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<Film> films = repository.getNextFilms();
                showListFilms(films);
            }
        });
    }

    /**
     * The path is the same as needFilms, but uses the premiere lists of the repository.
     */
    public void needPremiereFilms() {
        checkRequirements();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<Film> films = repository.getPremiereFilms();
                showListFilms(films);
            }
        });
    }

    public void needMorePremiereFilms() {
        checkRequirements();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                List<Film> films = repository.getNextPremiereFilms();
                showListFilms(films);
            }
        });
    }

    /**
     * Each load, first or further, goes through this one method. The view receives only the list
     * just fetched and decides whether to replace or append.
     */
    private void showListFilms(final List<Film> films) {
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showListFilms(films);
            }
        });
    }

    private void checkRequirements() {
        checkViewAlreadySetted();
    }

    /**
     * This is the only precondition the request methods check.
     */
    private void checkViewAlreadySetted() {
        if (view == null) {
            throw new IllegalArgumentException("Remember to set a "
                    + FilmsView.class.getCanonicalName() + " for this presenter");
        }
    }

    /**
     * showListFilms is always called on the main thread.
     */
    public interface FilmsView {
        void showListFilms(List<Film> films);
    }
}
