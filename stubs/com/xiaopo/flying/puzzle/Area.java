// Stand-in for the puzzle view library (not served by any registry): a rectangle of a layout.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

public class Area {
    private final RectF bounds;
    private final List<Line> lines;

    public Area(RectF bounds) {
        this.bounds = bounds;
        PointF lt = new PointF(bounds.left, bounds.top), rt = new PointF(bounds.right, bounds.top),
                rb = new PointF(bounds.right, bounds.bottom), lb = new PointF(bounds.left, bounds.bottom);
        // Each area makes its own lines, so neighbours share none, unlike the library's inner
        // lines.
        lines = Arrays.asList(new Line(lt, rt), new Line(rt, rb), new Line(rb, lb), new Line(lb, lt));
    }

    public RectF getAreaRect() {
        return bounds;
    }

    public PointF getCenterPoint() {
        return new PointF(bounds.centerX(), bounds.centerY());
    }

    public boolean contains(float x, float y) {
        return bounds.contains(x, y);
    }

    /** The four border lines. */
    public List<Line> getLines() {
        return lines;
    }
}
