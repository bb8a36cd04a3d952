/*
 * A province row in ada_provinces, named from the JSON key nombre. Its value is the number a City
 * stores in provinceValue, and City.setProvince copies that number across.
 */
package com.jcminarro.android.tools.models;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

@Table(name = "ada_provinces")
public class Province extends Entity {

    @SerializedName("nombre")
    @TableField(name = "name", datatype = 7, required = true)
    private String name;

    /**
     * Declared required and unique, so the table holds at most one province per number.
     */
    @TableField(name = "value", datatype = 2, required = true, unique = true)
    private int value;

    @TableField(name = "timestamp", datatype = 3)
    private long timestamp;

    public Province() {

    }

    // Sets the ID inherited from Entity directly.
    public void setInternalID(Long ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
