package com.jcminarro.android.tools.models;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Table(name = "ada_days")
public class Day extends Entity {

    // A day is kept as text in this form, so that sorting the text sorts the days.
    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String TITLE_FORMAT = "EEE d";

    @SerializedName("dia")
    @TableField(name = "day", datatype = 7, required = true, unique = true)
    private String day;

    public Day() {

    }

    public Day(String day) {
        this.day = day;
    }

    public static String getValueToday() {
        return new SimpleDateFormat(DAY_FORMAT, Locale.US).format(new Date());
    }

    public String getDay() {
        return day;
    }

    // Sets the ID inherited from Entity directly.
    public void setInternalID(Long ID) {
        this.ID = ID;
    }

    // Two days are equal when they are the same day, whatever their IDs.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return day != null && day.equals(((Day) o).day);
    }

    @Override
    public int hashCode() {
        return day == null ? 0 : day.hashCode();
    }

    // The tab title, e.g. "vie 18" for 2026-12-18.
    @Override
    public String toString() {
        try {
            Date date = new SimpleDateFormat(DAY_FORMAT, Locale.US).parse(day);
            return new SimpleDateFormat(TITLE_FORMAT, new Locale("es", "ES")).format(date);
        } catch (ParseException e) {
            return day;
        }
    }
}
