/*
 * Checks the film detail screen, reached either by tapping a row of the home screen's films tab or
 * through an intent built directly with a film's url slug and title. openFilm builds FilmActivity
 * from the intent and returns only once the synopsis has text, which marks the details as loaded.
 * The tests then read the detail texts, the short cast with its full list, the age-rating
 * drawable, the header image and the Amazon search intent, and two of them also check the
 * analytics hit the screen logs.
 */
package com.jcminarro.android.tools;

import static com.jcminarro.android.tools.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jcminarro.android.tools.views.activities.FilmActivity;
import com.jcminarro.android.tools.views.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FilmTest {

    /**
     * Every test starts with an emptied bus, the server available and a position given.
     */
    @Before
    public void setUp() {
        freshStart();
        giveLocation(LAT, LNG);
    }

    /**
     * Blocks until tv_sinopsis has text, so callers can read the details without waiting
     * themselves.
     */
    private static FilmActivity openFilm(Intent intent) {
        final FilmActivity film = Robolectric.buildActivity(FilmActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) film.findViewById(R.id.tv_sinopsis)).length() > 0);
        return film;
    }

    /**
     * Opens a film without going through the home screen, passing the same two extras the films
     * tab's tap puts in its intent.
     */
    private static FilmActivity openFilm(String url, String title) {
        return openFilm(new Intent(RuntimeEnvironment.getApplication(), FilmActivity.class)
                .putExtra(FilmActivity.INTENT_EXTRA_FILM_URL, url)
                .putExtra(FilmActivity.INTENT_EXTRA_FILM_TITLE, title));
    }

    @Test
    public void pickingAFilmShowsItsDetails() {
        HomeActivity home = launchHome();
        // Row 0 of the films tab is El faro del norte.
        click((ListView) page(home, 1).findViewById(R.id.lv_films), 0);
        final FilmActivity film = openFilm(shadowOf(home).getNextStartedActivity());

        assertEquals("El faro del norte", film.getSupportActionBar().getTitle());
        View details = film.findViewById(R.id.conainer);
        assertEquals(Arrays.asList("El faro del norte", "12/09/2014", "112 min", "Drama", "Buscar en Amazon",
                "Sinopsis de El faro del norte.", "Reparto", "Actores", "Lucía Ferrer", "Marta", "Andrés Vidal", "Tomás",
                "Elena Ruiz", "Rosa", "Pablo Soler", "El farero", "Ver todos los actores", "Dirección", "Irene Campos",
                "Guion", "Irene Campos", "Luis Otero"), texts(details));
        // Four actor rows inline, out of the six that the full list shows.
        assertEquals(4, ((LinearLayout) film.findViewById(R.id.ll_actors)).getChildCount());
        // The rating is checked through the resource the drawable was created from, since the
        // drawable objects themselves cannot be compared.
        assertEquals(R.drawable.calification_16,
                shadowOf(((ImageView) film.findViewById(R.id.iv_calification)).getDrawable()).getCreatedFromResId());
        assertTrue(hits().contains("action=open, label=El faro del norte"));
        // The cover and the header come from the image host's stand-in.
        waitFor(() -> !film.findViewById(R.id.pb_loading_cover).isShown() && !film.findViewById(R.id.pb_loading_header).isShown());
        // Once both spinners are hidden, the header holds a loaded image.
        assertNotNull(((ImageView) film.findViewById(R.id.iv_header)).getDrawable());
    }

    @Test
    public void moreOpensTheWholeActorsList() {
        // Opened by slug, with no home screen involved.
        FilmActivity film = openFilm("el-faro-del-norte", "El faro del norte");
        film.findViewById(R.id.tv_more_actors).performClick();
        // Idling the main looper lets the work queued by the click run before the list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Lucía Ferrer | Marta", "Andrés Vidal | Tomás", "Elena Ruiz | Rosa",
                "Pablo Soler | El farero", "Carmen Alba | Inés", "Jorge Llamas | Padre Anselmo"),
                rows((ListView) film.findViewById(R.id.lv_actors)));
    }

    @Test
    public void amazonSearchesTheFilmsTitle() {
        FilmActivity film = openFilm("la-ultima-funcion", "La última función");
        film.findViewById(R.id.b_amazon).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The title is percent-encoded as UTF-8 with spaces as %20, so ú becomes %C3%BA and ó
        // becomes %C3%B3.
        assertEquals("http://www.amazon.es/s/?field-keywords=La%20%C3%BAltima%20funci%C3%B3n", search.getDataString());
        assertTrue(hits().contains("action=amazon, label=La última función"));
    }
}
