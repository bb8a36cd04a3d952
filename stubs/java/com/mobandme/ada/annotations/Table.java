/*
 * Stand-in for the ADA Framework's Table annotation (com.mobandme.ada is not served by any
 * registry). Names the table that an entity class is stored in; blank means the class's simple name.
 */
package com.mobandme.ada.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name() default "";
}
