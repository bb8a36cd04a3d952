/*
 * Stand-in for the ADA Framework's TableField annotation (com.mobandme.ada is not served by any
 * registry). Marks a stored field: its column name (blank means the field's name) and datatype,
 * 1 boolean, 2 int, 3 long, 4 double, 7 text, 10 list of entities, 13 one entity.
 */
package com.mobandme.ada.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TableField {
    String name() default "";

    int datatype();

    boolean required() default false;

    boolean unique() default false;
}
