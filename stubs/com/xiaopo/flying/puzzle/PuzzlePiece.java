// Stand-in for the puzzle view library (not served by any registry): a picture drawn in an area
// through its matrix.
package com.xiaopo.flying.puzzle;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class PuzzlePiece {
    private Drawable drawable;
    private Area area;
    private final Matrix matrix = new Matrix();
    private String path = "";

    public PuzzlePiece(Drawable drawable, Area area, Matrix matrix) {
        setDrawable(drawable);
        this.area = area;
        if (matrix == null)
            fill();
        else
            this.matrix.set(matrix);
    }

    /** Scales the picture to cover its area, centred. */
    public void fill() {
        RectF a = area.getAreaRect();
        float scale = Math.max(a.width() / getWidth(), a.height() / getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(a.centerX() - getWidth() * scale / 2, a.centerY() - getHeight() * scale / 2);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    /** True when the line is a border of this piece's area. */
    public boolean contains(Line line) {
        return area.getLines().contains(line);
    }

    public Rect getDrawableBounds() {
        return drawable.getBounds();
    }

    public PointF getAreaCenterPoint() {
        return area.getCenterPoint();
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
