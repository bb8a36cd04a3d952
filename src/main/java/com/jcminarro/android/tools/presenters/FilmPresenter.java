/*
 * Loads one film by its URL id and fills a FilmView with its cover, a header image, its text
 * fields, its people lists and a rating badge. As in the other presenters, setView comes first.
 * loadFilm runs the repository call on a background thread and posts every view update in one
 * main-thread task. The header image is picked at random from the film's gallery, and the rating
 * text is mapped to a drawable resource id.
 */
package com.jcminarro.android.tools.presenters;

import android.text.TextUtils;

import com.jcminarro.android.tools.R;
import com.jcminarro.android.tools.executor.ThreadFacade;
import com.jcminarro.android.tools.models.Actor;
import com.jcminarro.android.tools.models.Director;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.models.Guionista;
import com.jcminarro.android.tools.repository.ICarteleraAppRepository;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class FilmPresenter {

    private final ICarteleraAppRepository repository;
    private final ThreadFacade threadFacade;
    private FilmView view;
    /**
     * Seeded with the time of construction, so each presenter instance can pick a different header
     * for the same film.
     */
    private Random random;

    @Inject
    public FilmPresenter(ICarteleraAppRepository repository, ThreadFacade threadFacade) {
        this.repository = repository;
        this.threadFacade = threadFacade;
        random = new Random(System.currentTimeMillis());
    }

    public void setView(FilmView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    /**
     * Only the view is checked here. The film URL goes to the repository unchanged.
     */
    public void loadFilm(final String filmUrl) {
        checkRequirements();
        threadFacade.postOnBackgroundWithHiPriority(new Runnable() {
            @Override
            public void run() {
                populateFilm(repository.getFilmByUrlId(filmUrl));
            }
        });
    }

    /**
     * All ten view calls run in a single main-thread task, in this order. Each call reads the same
     * Film object that was fetched in the background.
     */
    private void populateFilm(final Film film) {
        threadFacade.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.showCover(film.getLinkImage());
                view.showHeader(getFilmHeader(film));
                view.showSinopsis(film.getSinopsis());
                view.showReleaseDate(film.getReleaseDate());
                view.showCalification(getResourcceIdCalification(film));
                view.showActors(film.getActors());
                view.showDirectors(film.getDirectors());
                view.showGuionistas(film.getGuionistas());
                view.showDuration(film.getDuration());
                view.showGenre(film.getGenre());
            }
        });
    }

    /**
     * The header falls back to the cover link when the gallery is null or empty. Otherwise it
     * picks one gallery entry uniformly. With 3 images, nextInt(3) returns 0, 1 or 2, and that
     * entry is used.
     */
    private String getFilmHeader(Film film) {
        String result = film.getLinkImage();
        if (film.getGallery() != null && !film.getGallery().isEmpty()) {
            result = film.getGallery().get(random.nextInt(film.getGallery().size()));
        }
        return result;
    }

    /**
     * A null or empty rating, or any text that matches none of the six Film constants, yields the
     * transparent color resource. The view then receives a valid id that shows nothing. For
     * example, a rating equal to CALIFICATION_12 gives R.drawable.calification_12.
     */
    private int getResourcceIdCalification(Film film) {
        int result = android.R.color.transparent;
        if (!TextUtils.isEmpty(film.getCalification())) {
            if (Film.CALIFICATION_TP.equals(film.getCalification())) {
                result = R.drawable.calification_tp;
            } else if (Film.CALIFICATION_7.equals(film.getCalification())) {
                result = R.drawable.calification_7;
            } else if (Film.CALIFICATION_12.equals(film.getCalification())) {
                result = R.drawable.calification_12;
            } else if (Film.CALIFICATION_13.equals(film.getCalification())) {
                result = R.drawable.calification_13;
            } else if (Film.CALIFICATION_16.equals(film.getCalification())) {
                result = R.drawable.calification_16;
            } else if (Film.CALIFICATION_18.equals(film.getCalification())) {
                result = R.drawable.calification_18;
            }
        }
        return result;
    }

    private void checkRequirements() {
        checkViewAlreadySetted();
    }

    /**
     * The check throws IllegalArgumentException, not IllegalStateException. Callers that catch one
     * type must catch this one.
     */
    private void checkViewAlreadySetted() {
        if (view == null) {
            throw new IllegalArgumentException("Remember to set a "
                    + FilmView.class.getCanonicalName() + " for this presenter");
        }
    }

    /**
     * Every method here is called on the main thread, from populateFilm.
     */
    public interface FilmView {
        void showCover(String linkImage);
        void showHeader(String linkImage);
        void showSinopsis(String sinopsis);
        void showReleaseDate(String releaseDate);
        void showCalification(int calificationDrawableRes);
        void showActors(List<Actor> actors);
        void showDirectors(List<Director> directors);
        void showGuionistas(List<Guionista> guionistas);
        void showDuration(String duration);
        void showGenre(String genre);
    }
}
