/*
 * Both values sit in final fields set once by the constructor, so whoever receives the event reads
 * exactly what its sender built.
 */
package com.jcminarro.android.tools.events;

import com.jcminarro.android.tools.models.Cine;

/**
 * A cinema marked or unmarked as favourite.
 */
public class FavoriteCineEvent {

    private final Cine cine;
    private final boolean favoite;

    public FavoriteCineEvent(Cine cine, boolean favoite) {
        this.cine = cine;
        this.favoite = favoite;
    }

    public Cine getCine() {
        return cine;
    }

    public boolean isFavoite() {
        return favoite;
    }
}
