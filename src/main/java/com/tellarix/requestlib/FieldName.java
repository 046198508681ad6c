/*
 * Request parameter name for a field, retained at runtime for BaseRequest's reflection.
 */
package com.tellarix.requestlib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String value();
}
