/*
 * Sets each item's offsets from its column and row, taken from a grid's span lookup or, in a
 * linear list, from its position. Outer items get the edges; the gap across is split between
 * neighbours, and the gap along comes before each later row.
 */
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.grzegorzojdana:spacingitemdecoration (not served by any registry): puts the
 * Spacing's gaps between the items of a linear or grid list and its edges around them.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Spacing spacing;

    public SpacingItemDecoration(Spacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spans = 1, column = 0, size = 1, row = position, lastRow = count - 1;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spans = grid.getSpanCount();
            column = lookup.getSpanIndex(position, spans);
            size = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spans);
            lastRow = lookup.getSpanGroupIndex(count - 1, spans);
        }
        boolean vertical = !(manager instanceof LinearLayoutManager) || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        // Across the rows (columns of a grid) and along them.
        boolean firstAcross = column == 0, lastAcross = column + size >= spans;
        boolean firstAlong = row == 0, lastAlong = row == lastRow;
        Rect edges = spacing.edges;
        if (vertical) {
            outRect.left = firstAcross ? edges.left : spacing.horizontal / 2;
            outRect.right = lastAcross ? edges.right : spacing.horizontal - spacing.horizontal / 2;
            outRect.top = firstAlong ? edges.top : spacing.vertical;
            outRect.bottom = lastAlong ? edges.bottom : 0;
        } else {
            outRect.top = firstAcross ? edges.top : spacing.vertical / 2;
            outRect.bottom = lastAcross ? edges.bottom : spacing.vertical - spacing.vertical / 2;
            outRect.left = firstAlong ? edges.left : spacing.horizontal;
            outRect.right = lastAlong ? edges.right : 0;
        }
    }
}
