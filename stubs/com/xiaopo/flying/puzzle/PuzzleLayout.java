// Stand-in for the puzzle view library (not served by any registry), far smaller than it: a
// layout is the list of areas that it lays out in its outer bounds.
package com.xiaopo.flying.puzzle;

import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    /** A description of a layout: each area as fractions (0 to 1) of the outer bounds. */
    public static class Info {
        /**
         * The library's Info describes a layout by steps and lines; this one holds only area
         * fractions.
         */
        public final List<RectF> areas = new ArrayList<>();
    }

    private final RectF outer = new RectF();
    private final List<Area> areas = new ArrayList<>();
    private float padding, radian;
    private int color = Color.WHITE;

    /** Adds the areas with addArea. */
    protected abstract void layout();

    protected void addArea(float left, float top, float right, float bottom) {
        areas.add(new Area(new RectF(outer.left + left * outer.width(), outer.top + top * outer.height(),
                outer.left + right * outer.width(), outer.top + bottom * outer.height())));
    }

    public void setOuterBounds(RectF bounds) {
        outer.set(bounds);
        reset();
        layout();
    }

    public RectF getOuterBounds() {
        return outer;
    }

    public int getAreaCount() {
        return areas.size();
    }

    public Area getArea(int index) {
        return areas.get(index);
    }

    public void reset() {
        areas.clear();
    }

    public float getPadding() {
        return padding;
    }

    public void setPadding(float padding) {
        // Stored only: areas here are never padded by it, unlike in the library.
        this.padding = padding;
    }

    public float getRadian() {
        return radian;
    }

    public void setRadian(float radian) {
        this.radian = radian;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
