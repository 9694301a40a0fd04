/*
 * Tells whether a class can be loaded by name; Class.forName also initializes the class when it is
 * found.
 */
package com.elvatix.library.util;

public class ClassUtils {

    public static boolean isClassExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
