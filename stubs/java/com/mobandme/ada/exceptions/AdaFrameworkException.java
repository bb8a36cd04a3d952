/*
 * Stand-in for the ADA Framework's exception (com.mobandme.ada is not served by any registry):
 * what ObjectSet throws when the database refuses a read or a write.
 */
package com.mobandme.ada.exceptions;

public class AdaFrameworkException extends Exception {

    public AdaFrameworkException(Throwable cause) {
        super(cause);
    }
}
