// Stand-in for the puzzle view library (not served by any registry): a border line of an area.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

public class Line {
    public final PointF start, end;

    public Line(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }
}
