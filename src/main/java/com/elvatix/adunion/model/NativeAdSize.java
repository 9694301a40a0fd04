/*
 * Immutable width and height in dp. In the tests, a width of 0 gives a 350 dp view, and a height
 * of 0 or less gives WRAP_CONTENT.
 */
package com.elvatix.adunion.model;

/** Requested size of a native express ad view, in dp. */
public class NativeAdSize {
    private int width;
    private int height;

    public NativeAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
