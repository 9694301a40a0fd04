/*
 * Null test for any reference; true for every non-null object.
 */
package com.elvatix.library.util;

public class ObjectUtils {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
