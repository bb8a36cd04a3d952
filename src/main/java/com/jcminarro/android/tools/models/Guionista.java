/*
 * A writer of a film, filled by Gson from the nombre and foto keys or read by Ada from
 * ada_guionistas. It offers getters only.
 */
package com.jcminarro.android.tools.models;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

import java.io.Serializable;

/**
 * Serializable, so that a Film's parcel and a fragment's arguments can carry it.
 */
@Table(name = "ada_guionistas")
public class Guionista extends Entity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("nombre")
    @TableField(name = "name", datatype = 7)
    private String name;

    @SerializedName("foto")
    @TableField(name = "profile_picture", datatype = 7)
    private String profilePicture;

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
