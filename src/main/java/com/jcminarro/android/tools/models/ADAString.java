/*
 * Wraps one string as a storable entity, so that a list of plain strings can be saved as a list of
 * entities. Equality and hashing use only the content text, so two wrappers holding the same text
 * match in list lookups.
 */
package com.jcminarro.android.tools.models;

import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

@Table
public class ADAString extends Entity {

    @TableField(datatype = 7)
    private String content;

    /**
     * Starts with an empty string rather than null, so equals and hashCode have text to work on.
     */
    public ADAString(){
        this.content = "";
    }

    public ADAString(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ADAString{" +
                "content='" + content + '\'' +
                "} " + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ADAString adaString = (ADAString) o;

        // Only content is compared; the ID and status inherited from Entity play no part, and
        // Film.getGalleryAda relies on this when it matches gallery entries by URL.
        return content.equals(adaString.content);
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }
}
