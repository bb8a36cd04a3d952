/*
 * Models a film that serves two persistence mappings at once: ORMLite, through DatabaseField, and
 * ADA entities, through Table and TableField. It is also filled from JSON and passed as a
 * Parcelable. The String gallery list serves the ORMLite mapping, and the ADAString list serves
 * the ADA mapping. getGalleryAda rebuilds the ADA list from gallery and flags removed entries,
 * while setGalleryAda rebuilds gallery from the ADA list. Text fields start at the FAIL sentinel
 * strings, and the has methods report a field as present only when it is neither empty nor its
 * sentinel.
 */
package com.jcminarro.android.tools.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "films")
@Table(name = "ada_films")
public class Film extends Entity implements Parcelable {

    /**
     * Placeholder values the constructors put in fields that were not supplied; each has method
     * treats its sentinel as absent.
     */
    public final static String TITLE_FAIL = "title-fail";
    public final static String LINK_IMAGE_FAIL = "link-image-fail";
    public final static String URL_FAIL = "url-fail";
    public final static String SINOPSIS_FAIL = "sinopsis-fail";
    public final static String YEAR_FAIL = "year-fail";
    public final static String RELEASE_DATE_FAIL = "release-date-fail";
    public final static String GALLERY_FAIL = "gallery-fail";
    public final static String GENRE_FAIL = "genre-fail";
    public final static String ACTORES_FAIL = "actores-fail";
    public final static String GUIONISTA_FAIL = "guionista-fail";
    public final static String DIRECTOR_FAIL = "director-fail";
    public final static String COUNTRY_FAIL = "country-fail";
    public final static String CALIFICATION_FAIL = "calification-fail";

    /**
     * Age rating labels that are stored as the calification text itself.
     */
    public final static String CALIFICATION_TP = "Todos los públicos";
    public final static String CALIFICATION_7 = "Mayores de 7 años";
    public final static String CALIFICATION_12 = "Mayores de 12 años";
    public final static String CALIFICATION_13 = "Mayores de 13 años";
    public final static String CALIFICATION_16 = "Mayores de 16 años";
    public final static String CALIFICATION_18 = "Mayores de 18 años";

    /**
     * Rebuilds a Film through the private parcel constructor; the ID and galleryAda are not part
     * of the parcel.
     */
    public final static Creator CREATOR = new Creator() {
        public Film createFromParcel(Parcel in) {
            return new Film(in);
        }

        public Film[] newArray(int size) {
            return new Film[size];
        }
    };

    @SerializedName("titulo")
    @DatabaseField(columnName = "title", canBeNull = false)
    @TableField(name="title", datatype = 7, required = true)
    private String title;

    @DatabaseField(columnName = "link_image")
    @TableField(name="link_image", datatype = 7)
    private String linkImage;

    /**
     * The URL is both the ORMLite id column and the unique, required ADA column, so each film is
     * keyed by its URL in both mappings.
     */
    @SerializedName("url")
    @DatabaseField(columnName = "url_id", id = true)
    @TableField(name="url_id", datatype = 7, required = true, unique = true)
    private String URL;

    @DatabaseField(columnName = "sinopsis")
    @TableField(name="sinopsis", datatype = 7)
    private String sinopsis;

    @DatabaseField(columnName = "year")
    @TableField(name="year", datatype = 7)
    private String year;

    @DatabaseField(columnName = "release_date")
    @TableField(name="release_date", datatype = 7)
    private String releaseDate;

    /**
     * Only ORMLite maps this field; the ADA mapping stores the same images through galleryAda.
     */
    @DatabaseField(columnName = "gallery")
    private List<String> gallery;

    /**
     * Only ADA maps this field. getGalleryAda refreshes it from gallery before handing it out, so
     * reading the field directly can return stale entries.
     */
    @TableField(name = "gallery", datatype = 10)
    private List<ADAString> galleryAda;

    @DatabaseField(columnName = "genre")
    @TableField(name="genre", datatype = 7)
    private String genre;

    @DatabaseField(columnName = "country")
    @TableField(name="country", datatype = 7)
    private String country;

    @DatabaseField(columnName = "duration")
    @TableField(name="duration", datatype = 7)
    private String duration;

    @DatabaseField(columnName = "calification")
    @TableField(name="calification", datatype = 7)
    private String calification;

    /**
     * Actors, directors and guionistas are mapped only for ADA; ORMLite has no column for them.
     */
    @TableField(name="actors", datatype = 10)
    private List<Actor> actors;

    @TableField(name="directors", datatype = 10)
    private List<Director> directors;

    @TableField(name="guionistas", datatype = 10)
    private List<Guionista> guionistas;

    @DatabaseField(columnName = "timestamp")
    @TableField(name="timestamp", datatype = 3)
    private long timestamp;

    public Film(){
        // Every text field ends up at its FAIL sentinel except duration, the lists start empty and
        // the timestamp is 0.
        this(TITLE_FAIL, LINK_IMAGE_FAIL, URL_FAIL);
    }

    public Film(
            String title,
            String linkImage,
            String URL) {
        this(title, linkImage, URL, SINOPSIS_FAIL);
    }

    public Film(
            String title,
            String linkImage,
            String URL,
            String sinopsis) {
        // Duration defaults to an empty string rather than a sentinel, which is why hasDuration
        // checks only for emptiness.
        this(title, linkImage, URL, sinopsis, YEAR_FAIL, RELEASE_DATE_FAIL,
                new ArrayList<String>(), GENRE_FAIL, COUNTRY_FAIL, "",
                CALIFICATION_FAIL, new ArrayList<Actor>(), new ArrayList<Director>(), new ArrayList<Guionista>(), 0);
    }

    public Film(String title,
            String linkImage,
            String URL,
            String sinopsis,
            String year,
            String releaseDate,
            List<String> gallery,
            String genre,
            String country,
            String duration,
            String calification,
            List<Actor> actors,
            List<Director> directors,
            List<Guionista> guionistas,
            long timestamp) {
        this.title = title;
        this.linkImage = linkImage;
        this.URL = URL;
        this.sinopsis = sinopsis;
        this.year = year;
        this.releaseDate = releaseDate;
        // The lists are stored as given, not copied, so later changes the caller makes to them
        // show through this film.
        this.gallery = gallery;
        this.genre = genre;
        this.country = country;
        this.duration = duration;
        this.calification = calification;
        this.actors = actors;
        this.directors = directors;
        this.guionistas = guionistas;
        this.timestamp = timestamp;
    }

    /**
     * The arguments are evaluated left to right, so the reads follow the constructor's parameter
     * order. That order must match the order of writes in writeToParcel.
     */
    private Film(Parcel in) {
        this(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readArrayList(String.class.getClassLoader()),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readString(),
                in.readArrayList(Actor.class.getClassLoader()),
                in.readArrayList(Director.class.getClassLoader()),
                in.readArrayList(Guionista.class.getClassLoader()),
                in.readLong()
        );
    }

    /**
     * Sets the ID inherited from Entity so that this object maps to an existing stored row.
     */
    public void setInternalID(Long ID) {
        this.ID = ID;
    }

    public List<Actor> getActors() {
        return actors;
    }

    public void setActors(List<Actor> actors) {
        this.actors = actors;
    }

    public void setDirectors(List<Director> directors) {
        this.directors = directors;
    }

    public void setGuionistas(List<Guionista> guionistas) {
        this.guionistas = guionistas;
    }

    public List<Director> getDirectors() {
        return directors;
    }

    public List<Guionista> getGuionistas() {
        return guionistas;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getSinopsis() {
        return sinopsis;
    }

    public void setSinopsis(String sinopsis) {
        this.sinopsis = sinopsis;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Builds the ADA list from gallery. Entries are matched by URL text through ADAString.equals.
     * New URLs are appended. Entries whose URL has left gallery stay in the list but are flagged
     * for deletion, and lose the flag when the URL comes back. With gallery null, galleryAda is
     * returned unchanged and may be null.
     */
    public List<ADAString> getGalleryAda() {

        if( gallery != null ) {

            if( galleryAda == null )
                galleryAda = new ArrayList<ADAString>();

            // contains uses ADAString.equals, so matching is by URL text. For example, with
            // gallery [a, b] and galleryAda [a, c], b is added to give [a, c, b], c is flagged
            // deleted, and a is moved to updated if it had been flagged deleted.
            for (String url : gallery)
                if( ! galleryAda.contains( new ADAString(url) ) )
                    galleryAda.add( new ADAString(url) );

            // entries no longer in the gallery are marked for deletion, those back in it unmarked
            for (ADAString adaString : galleryAda)
                if( ! gallery.contains( adaString.getContent() ) )
                    adaString.setStatus(Entity.STATUS_DELETED);
                else if( adaString.getStatus() == Entity.STATUS_DELETED )
                    adaString.setStatus(Entity.STATUS_UPDATED);
        }

        return galleryAda;
    }

    /**
     * Replaces the ADA list and rebuilds gallery from the content of each entry, in list order,
     * whatever the entry's status. A later getGalleryAda then finds every entry present and flags
     * nothing.
     */
    public void setGalleryAda(List<ADAString> checkAda) {
        this.galleryAda = checkAda;
        this.gallery = new ArrayList<String>();
        for (ADAString s : checkAda) {
            this.gallery.add(s.getContent());
        }
    }

    public String getCalification() {
        return calification;
    }

    public boolean hasTitle(){
        // For example, a title of "title-fail", "" or null gives false, and any other text gives
        // true.
        return ! TextUtils.isEmpty(title) && ! TITLE_FAIL.equals(title);
    }

    public boolean hasURL(){
        return ! TextUtils.isEmpty(URL) && ! URL_FAIL.equals(URL);
    }

    public boolean hasYear(){
        return ! TextUtils.isEmpty(year) && ! YEAR_FAIL.equals(year);
    }

    public boolean hasCountry(){
        return ! TextUtils.isEmpty(country) && ! COUNTRY_FAIL.equals(country);
    }

    public boolean hasDuration(){
        // No sentinel is checked here because no constructor assigns a duration sentinel; unset
        // durations are empty.
        return ! TextUtils.isEmpty(duration);
    }

    public boolean hasCalification(){
        return ! TextUtils.isEmpty(calification) && ! CALIFICATION_FAIL.equals(calification);
    }

    public boolean hasLinkImage(){
        return ! TextUtils.isEmpty(linkImage) && ! LINK_IMAGE_FAIL.equals(linkImage);
    }

    public boolean hasReleaseDate(){
        return ! TextUtils.isEmpty(releaseDate) && ! RELEASE_DATE_FAIL.equals(releaseDate);
    }

    public boolean hasGenre(){
        return ! TextUtils.isEmpty(genre) && ! GENRE_FAIL.equals(genre);
    }

    public boolean hasSinopsis(){
        return ! TextUtils.isEmpty(sinopsis) && ! SINOPSIS_FAIL.equals(sinopsis);
    }

    public void setCalification(String calification) {
        this.calification = calification;
    }

    public String getURL() {
        return URL;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "Film{" +
                "title='" + title + '\'' +
                ", linkImage='" + linkImage + '\'' +
                ", URL='" + URL + '\'' +
                ", sinopsis='" + sinopsis + '\'' +
                ", year='" + year + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", gallery='" + gallery + '\'' +
                ", genre='" + genre + '\'' +
                ", country='" + country + '\'' +
                ", duration='" + duration + '\'' +
                ", calification='" + calification + '\'' +
                ", actores='" + actors + '\'' +
                ", director='" + directors + '\'' +
                ", guionista='" + guionistas + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the parcel constructor's reads. galleryAda is not written and is
        // rebuilt from gallery on the next getGalleryAda call.
        dest.writeString(title);
        dest.writeString(linkImage);
        dest.writeString(URL);
        dest.writeString(sinopsis);
        dest.writeString(year);
        dest.writeString(releaseDate);
        // writeList encodes each element with its type, and readArrayList decodes the elements
        // with the class loader given in the parcel constructor.
        dest.writeList(gallery);
        dest.writeString(genre);
        dest.writeString(country);
        dest.writeString(duration);
        dest.writeString(calification);
        dest.writeList(actors);
        dest.writeList(directors);
        dest.writeList(guionistas);
        dest.writeLong(timestamp);
    }
}
