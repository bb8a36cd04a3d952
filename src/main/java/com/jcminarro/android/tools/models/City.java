/*
 * Holds a city in three forms. Gson fills name, value and provinceValue from JSON, and the ADA
 * table stores name, value, province and timestamp. The Parcelable methods carry name, value,
 * provinceValue, timestamp and the inherited ID between components. A parcelled city comes back
 * with a null province but keeps its provinceValue, so code that needs the Province itself must
 * look it up again by that value.
 */
package com.jcminarro.android.tools.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

@Table(name = "ada_cities")
public class City extends Entity implements Parcelable {

    /**
     * Android rebuilds cities from a parcel through this creator, which calls the private
     * constructor; newArray only makes an array of the given size, filled with nulls.
     */
    public final static Creator<City> CREATOR = new Creator<City>() {
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @SerializedName("nombre")
    @TableField(name = "name", datatype = 7, required = true)
    private String name;

    @TableField(name = "value", datatype = 2, required = true, unique = true)
    private int value;

    // Filled from the JSON key provincia and has no TableField. setProvince copies the province's
    // value into it.
    @SerializedName("provincia")
    private int provinceValue;

    @TableField(name = "province", datatype = 13)
    private Province province;

    @TableField(name = "timestamp", datatype = 3)
    private long timestamp;

    public City() {

    }

    // Reads follow the order of writeToParcel. The province itself is not parcelled; its value
    // is.
    private City(Parcel in) {
        name = in.readString();
        value = in.readInt();
        provinceValue = in.readInt();
        timestamp = in.readLong();
        // writeValue and readValue also carry a null ID, so a city that has not been saved yet
        // still has no ID after the round trip.
        this.ID = (Long) in.readValue(Long.class.getClassLoader());
    }

    public void setInternalID(Long ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getProvinceValue() {
        return provinceValue;
    }

    public Province getProvince() {
        return province;
    }

    // A null province leaves provinceValue at its previous number.
    public void setProvince(Province province) {
        this.province = province;
        if (this.province != null)
            this.provinceValue = this.province.getValue();
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep the write order the same as the read order in the private constructor; a new parcelled
     * field must go in the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
        dest.writeInt(provinceValue);
        dest.writeLong(timestamp);
        dest.writeValue(ID);
    }
}
