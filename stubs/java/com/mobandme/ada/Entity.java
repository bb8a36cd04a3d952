/*
 * Stand-in for the ADA Framework's Entity (com.mobandme.ada is not served by any registry): the
 * row ID, null until the entity is first saved, and the status that ObjectSet.save() acts on.
 */
package com.mobandme.ada;

public abstract class Entity {

    public static final int STATUS_NOTHING = 0;
    public static final int STATUS_UPDATED = 2;
    public static final int STATUS_DELETED = 3;

    protected Long ID;

    int status = STATUS_NOTHING;

    public Long getID() {
        return ID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
