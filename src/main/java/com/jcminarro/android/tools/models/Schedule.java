/*
 * Models one screening entry stored in the ada_schedule table. It links a film, a cinema and a day
 * as entity references and adds passes, room, a premiere flag and a timestamp. Three raw keys have
 * no table column and no setter: cineValue, filmUrl and dayValue. They sit beside the references
 * and can only be filled reflectively, such as by Gson matching field names.
 */
package com.jcminarro.android.tools.models;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

@Table( name="ada_schedule" )
public class Schedule extends Entity {

    /**
     * Sort clause that puts the highest serverId first.
     */
    public final static String DEFAULT_SORT = "serverId DESC";

    /**
     * Read from the JSON "id" entry and kept unique in the table, so each server-side schedule
     * maps to at most one row.
     */
    @SerializedName("id")
    @TableField( name="serverId", datatype=2, unique = true )
    private int serverId;

    /**
     * Film, cine and day are each stored as entity references, not as copies of their fields.
     */
    @TableField( name = "film", datatype = 13 )
    private Film film;

    @TableField( name = "cine", datatype = 13 )
    private Cine cine;

    @TableField( name = "day", datatype = 13 )
    private Day day;

    @TableField( name = "passes", datatype = 7 )
    private String passes;

    @TableField( name = "room", datatype = 7 )
    private String room;

    @TableField( name = "premiere", datatype = 1  )
    private boolean premiere;

    @TableField( name = "timestamp", datatype = 3 )
    private long timestamp;

    /**
     * This field is not stored and has no setter; it holds the raw cinema key alongside the cine
     * reference.
     */
    private int cineValue;

    /**
     * This field is not stored and has no setter; it holds the film URL that identifies a Film,
     * whose key is its URL.
     */
    private String filmUrl;

    /**
     * This field is not stored and has no setter; it holds the raw day key alongside the day
     * reference.
     */
    private String dayValue;

    public Schedule(){

    }

    public int getCineValue() {
        return cineValue;
    }

    public String getDayValue() {
        return dayValue;
    }

    public Film getFilm(){
        return this.film;
    }

    public String getFilmUrl(){
        return this.filmUrl;
    }

    public void setFilm(Film film){
        this.film = film;
    }

    public Cine getCine() {
        return cine;
    }

    public void setCine(Cine cine) {
        this.cine = cine;
    }

    public Day getDay() {
        return day;
    }

    public void setDay(Day day) {
        this.day = day;
    }

    public String getPasses() {
        return passes;
    }

    /**
     * Sets the ID inherited from Entity so that this object maps to an existing stored row.
     */
    public void setInternalID(Long ID) {
        this.ID = ID;
    }

    public void setPasses(String passes) {
        this.passes = passes;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public boolean isPremiere() {
        return premiere;
    }

    public void setPremiere(boolean premiere) {
        this.premiere = premiere;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString(){
        return "Schedule{" +
                "serverId=" + serverId +
                ", film=" + film +
                ", cine=" + cine +
                ", day=" + day +
                ", passes='" + passes + '\'' +
                ", room='" + room + '\'' +
                ", premiere=" + premiere +
                ", timestamp=" + timestamp +
                ", filmUrl='" + filmUrl + '\'' +
                ", cineValue=" + cineValue +
                ", dayValue='" + dayValue + '\'' +
                '}';
    }
}
