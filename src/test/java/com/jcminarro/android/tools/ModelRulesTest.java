/*
 * Checks model and helper rules that need no screen, run under Robolectric for Parcel and
 * ListView. One test checks how Film merges a plain gallery list into its stored gallery. Another
 * sends a Cine with its City, and a Film with its cast, through a Parcel and compares their
 * toString output. A third drives PulldownListViewHelper's scroll listener directly with chosen
 * positions to find where it fires.
 */
package com.jcminarro.android.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jcminarro.android.tools.models.ADAString;
import com.jcminarro.android.tools.models.Cine;
import com.jcminarro.android.tools.models.City;
import com.jcminarro.android.tools.models.Film;
import com.jcminarro.android.tools.views.helper.PulldownListViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * A film with a gallery, an actor with a character, a director and a writer, so every nested
     * list has to pass through the parcel.
     */
    private static final String FILM = "{\"titulo\":\"Mar de fondo\",\"url\":\"mar-de-fondo\",\"year\":\"2014\","
            + "\"gallery\":[\"a\",\"b\"],\"actors\":[{\"nombre\":\"Inês Costa\",\"personaje\":\"Rita\"}],"
            + "\"directors\":[{\"nombre\":\"Joana Reis\"}],\"guionistas\":[{\"nombre\":\"Joana Reis\"}],\"timestamp\":7}";

    /**
     * Writes the object, rewinds to position 0 so reading starts at the first value written, and
     * rebuilds it with the creator; without the rewind, the read would start at the end of the
     * data.
     */
    private static <T> T parcelled(android.os.Parcelable parcelable, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * Strips "@" and the hex digits after it, the identity part of Object.toString, so that
     * "Cine@1b2c3d" and its copy both read "Cine" and compare by content.
     */
    private static String withoutIdentities(String text) {
        return text.replaceAll("@[0-9a-f]+", "");
    }

    @Test
    public void galleryAdaAddsNewImagesAfterTheKeptOnesAndIsLeftAloneWithoutAGallery() {
        Film film = new Film();
        film.setGalleryAda(new ArrayList<ADAString>(Arrays.asList(new ADAString("b"), new ADAString("c"))));
        film.setGallery(Arrays.asList("a", "b"));
        // b and c are kept in place, and from the new list only a is missing, so a is appended
        // after them.
        assertEquals(Arrays.asList(new ADAString("b"), new ADAString("c"), new ADAString("a")), film.getGalleryAda());
        film.setGallery(null);
        // A null gallery leaves the three entries as they were.
        assertEquals(3, film.getGalleryAda().size());
    }

    @Test
    public void aCinemaWithItsCityAndAFilmWithItsCastSurviveTheirParcels() {
        Cine cine = new Gson().fromJson("{\"nombre\":\"Cines Callao\",\"value\":103,\"ciudad\":2801,\"lat\":40.4199,"
                + "\"pNormal\":7.5,\"distance\":491.5}", Cine.class);
        cine.setCity(new Gson().fromJson("{\"nombre\":\"Madrid\",\"value\":2801,\"provincia\":28}", City.class));
        // The internal id must come back too, read through getID.
        cine.setInternalID(5L);
        Cine back = parcelled(cine, Cine.CREATOR);
        assertEquals(withoutIdentities(cine.toString()), withoutIdentities(back.toString()));
        assertEquals(Long.valueOf(5), back.getID());
        // The province value 28 comes from the City's provincia field and has to survive the
        // parcel.
        assertEquals(28, back.getCity().getProvinceValue());
        assertEquals("Madrid", back.getCity().getName());

        Film film = new Gson().fromJson(FILM, Film.class);
        Film filmBack = parcelled(film, (android.os.Parcelable.Creator<Film>) Film.CREATOR);
        assertEquals(withoutIdentities(film.toString()), withoutIdentities(filmBack.toString()));
        assertEquals("Rita", filmBack.getActors().get(0).getCharacter());
        assertEquals("Joana Reis", filmBack.getGuionistas().get(0).getName());
    }

    @Test
    public void pullDownFiresWithinTheThresholdOfTheLastItemFiveByDefault() {
        final List<String> pulls = new ArrayList<String>();
        ListView listView = new ListView(RuntimeEnvironment.getApplication());
        // A threshold of -1 asks for the default, which the checks below show to be five.
        PulldownListViewHelper.setPulldownListener(listView, () -> pulls.add("default"), -1);
        AbsListView.OnScrollListener byDefault = shadowOf(listView).getOnScrollListener();
        // Setting the listener reports the empty list at once, which is within any threshold.
        assertEquals(Arrays.asList("default"), pulls);
        pulls.clear();
        // The arguments are first visible, visible count and total, so 10 + 4 = 14 seen of 20
        // leaves 6 unseen, which is more than 5 and fires nothing, while 10 + 5 leaves 5 and fires
        // once.
        byDefault.onScroll(listView, 10, 4, 20);
        assertTrue(pulls.isEmpty());
        byDefault.onScroll(listView, 10, 5, 20);
        assertEquals(1, pulls.size());

        // Setting the listener again replaces the first one, this time with a threshold of 2.
        PulldownListViewHelper.setPulldownListener(listView, () -> pulls.add("two"), 2);
        AbsListView.OnScrollListener two = shadowOf(listView).getOnScrollListener();
        pulls.clear();
        // 20 − 17 leaves 3 unseen, which does not fire, and 20 − 18 leaves 2, which does, so only
        // one "two" is recorded.
        two.onScroll(listView, 10, 7, 20);
        two.onScroll(listView, 10, 8, 20);
        assertEquals(Arrays.asList("two"), pulls);
    }
}
