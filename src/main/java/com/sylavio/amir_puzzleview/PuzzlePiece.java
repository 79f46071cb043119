/*
 * Wraps a single piece of the puzzle library as Amir_PuzzlePiece so B4A code can query and change
 * its area, size, bounds, matrix and path. Every member forwards to the piece given to Initialize
 * or set by the view's getHandlingPiece.
 */
package com.sylavio.amir_puzzleview;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.xiaopo.flying.puzzle.Area;
import com.xiaopo.flying.puzzle.Line;

@BA.ShortName("Amir_PuzzlePiece")
public class PuzzlePiece extends AbsObjectWrapper<com.xiaopo.flying.puzzle.PuzzlePiece> {

    /**
     * Hidden from B4A; returns the same object as getObject and is what the other members call.
     */
    @BA.Hide
    public com.xiaopo.flying.puzzle.PuzzlePiece getWrapper() {
        return getObject();
    }

    public void Initialize(com.xiaopo.flying.puzzle.PuzzlePiece piece) {
        setObject(piece);
    }

    public Area getArea() {
        return getWrapper().getArea();
    }

    public int getWidth() {
        return getWrapper().getWidth();
    }

    public int getHeight() {
        return getWrapper().getHeight();
    }

    public boolean Contains(float x, float y) {
        return getWrapper().contains(x, y);
    }

    /**
     * Passes the line to the piece's own contains test, under a numbered name beside the point
     * test.
     */
    public boolean Contains2(Line line) {
        return getWrapper().contains(line);
    }

    public Rect getDrawableBounds() {
        return getWrapper().getDrawableBounds();
    }

    public PointF getAreaCenterPoint() {
        return getWrapper().getAreaCenterPoint();
    }

    public void setArea(Area area) {
        getWrapper().setArea(area);
    }

    public Matrix getMatrix() {
        return getWrapper().getMatrix();
    }

    public void setPath(String path) {
        getWrapper().setPath(path);
    }

    public String getPath() {
        return getWrapper().getPath();
    }


}
