package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

/**
 * Stand-in for com.grzegorzojdana:spacingitemdecoration (not served by any registry): the gaps
 * between items (horizontal, vertical) and around the whole list (edges), in pixels.
 */
public class Spacing {
    public int horizontal;
    public int vertical;
    public final Rect edges;

    public Spacing(int horizontal, int vertical, Rect edges) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = edges;
    }
}
