/*
 * Sample app class with no trace annotation or URL call, expected to pass through the transform
 * unchanged.
 */
package com.example.app;

public class Headline {
    public String shorten(String title, int max) {
        return title.length() <= max ? title : title.substring(0, max);
    }
}
