// Stand-in for the puzzle view library (not served by any registry), far smaller than it: a view
// that lays out a puzzle layout in its bounds, puts one piece in each free area, draws the pieces
// and selects one by a tap or by setSelected.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    private PuzzleLayout layout;
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private PuzzlePiece handling;
    private OnPieceSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int animateDuration = 300, lineColor = Color.WHITE, lineSize = 4,
            selectedLineColor = 0xFF99BBFB, handleBarColor = 0xFF99BBFB;
    private boolean needDrawLine, needDrawOuterLine, touchEnable = true, quickMode,
            needResetPieceMatrix = true, canDrag = true, canMoveLine = true, canZoom = true, canSwap = true;
    private float piecePadding, pieceRadian;

    public PuzzleView(Context context) {
        super(context);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        clearPieces();
        this.layout = layout;
        layout.setOuterBounds(new RectF(0, 0, getWidth(), getHeight()));
        invalidate();
    }

    /** Builds the layout that the description gives. */
    public void setPuzzleLayout(final PuzzleLayout.Info info) {
        setPuzzleLayout(new PuzzleLayout() {
            @Override
            protected void layout() {
                for (RectF r : info.areas)
                    addArea(r.left, r.top, r.right, r.bottom);
            }
        });
    }

    public PuzzleLayout getPuzzleLayout() {
        return layout;
    }

    /** Lays the layout out again in the new bounds and moves each piece to its new area. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (layout == null)
            return;
        layout.setOuterBounds(new RectF(0, 0, w, h));
        for (int i = 0; i < pieces.size() && i < layout.getAreaCount(); i++) {
            pieces.get(i).setArea(layout.getArea(i));
            if (needResetPieceMatrix)
                pieces.get(i).fill();
        }
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap b : bitmaps)
            addPiece(b);
    }

    public void addPiece(Bitmap bitmap) {
        addPiece(bitmap, null);
    }

    public void addPiece(Bitmap bitmap, Matrix matrix) {
        addPiece(bitmap, matrix, "");
    }

    /** Puts the picture in the first free area; with no free area nothing is added. */
    public void addPiece(Bitmap bitmap, Matrix matrix, String path) {
        if (layout == null || pieces.size() >= layout.getAreaCount())
            return;
        PuzzlePiece piece = new PuzzlePiece(new BitmapDrawable(getResources(), bitmap), layout.getArea(pieces.size()), matrix);
        piece.setPath(path);
        pieces.add(piece);
        invalidate();
    }

    public List<PuzzlePiece> getPuzzlePieces() {
        return pieces;
    }

    public void setSelected(int position) {
        if (position < 0 || position >= pieces.size())
            return;
        handling = pieces.get(position);
        if (listener != null)
            listener.onPieceSelected(handling, position);
        invalidate();
    }

    public PuzzlePiece getHandlingPiece() {
        return handling;
    }

    public int getHandlingPiecePosition() {
        return pieces.indexOf(handling);
    }

    public boolean hasPieceSelected() {
        return handling != null;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.listener = listener;
    }

    /** A tap selects the piece under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lifting selects, choosing the first piece whose area holds the point; the
        // drag, zoom, swap and move-line flags are never read, so pieces cannot be dragged, zoomed
        // or swapped and lines cannot be moved, unlike in the library.
        if (!touchEnable)
            return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP)
            for (int i = 0; i < pieces.size(); i++)
                if (pieces.get(i).contains(event.getX(), event.getY())) {
                    setSelected(i);
                    break;
                }
        return true;
    }

    private void transform(float sx, float sy, float degrees) {
        if (handling == null)
            return;
        float x = handling.getAreaCenterPoint().x, y = handling.getAreaCenterPoint().y;
        handling.getMatrix().postScale(sx, sy, x, y);
        handling.getMatrix().postRotate(degrees, x, y);
        invalidate();
    }

    public void rotate(float degrees) {
        transform(1, 1, degrees);
    }

    public void flipHorizontally() {
        transform(-1, 1, 0);
    }

    public void flipVertically() {
        transform(1, -1, 0);
    }

    /** Puts another picture in the handling piece. */
    public void replace(Bitmap bitmap, String path) {
        if (handling == null)
            return;
        handling.setDrawable(new BitmapDrawable(getResources(), bitmap));
        handling.setPath(path);
        handling.fill();
        invalidate();
    }

    public void clearHandling() {
        handling = null;
        invalidate();
    }

    public void clearHandlingPieces() {
        clearHandling();
    }

    public void clearPieces() {
        pieces.clear();
        clearHandling();
    }

    /** Removes the pieces and the layout's areas. */
    public void reset() {
        clearPieces();
        if (layout != null)
            layout.reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null)
            return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layout.getColor());
        canvas.drawRect(layout.getOuterBounds(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineSize);
        for (PuzzlePiece p : pieces) {
            RectF r = new RectF(p.getArea().getAreaRect());
            r.inset(piecePadding, piecePadding);
            Path clip = new Path();
            clip.addRoundRect(r, pieceRadian, pieceRadian, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            canvas.concat(p.getMatrix());
            p.getDrawable().draw(canvas);
            canvas.restore();
            // Only area borders are stroked; the library also draws handle bars on a selected
            // piece's lines, but none are drawn here and handleBarColor is never read.
            if (needDrawLine || p == handling) {
                paint.setColor(p == handling ? selectedLineColor : lineColor);
                canvas.drawRect(r, paint);
            }
        }
        if (needDrawOuterLine) {
            paint.setColor(lineColor);
            canvas.drawRect(layout.getOuterBounds(), paint);
        }
    }

    public void setAnimateDuration(int animateDuration) {
        // Stored only, since nothing here animates, while the library uses it to time its piece
        // animations.
        this.animateDuration = animateDuration;
    }

    public boolean isNeedDrawLine() {
        return needDrawLine;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public boolean isNeedDrawOuterLine() {
        return needDrawOuterLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public int getSelectedLineColor() {
        return selectedLineColor;
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public int getHandleBarColor() {
        return handleBarColor;
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
    }

    public boolean isTouchEnable() {
        return touchEnable;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    public void setQuickMode(boolean quickMode) {
        this.quickMode = quickMode;
    }

    public void setNeedResetPieceMatrix(boolean needResetPieceMatrix) {
        this.needResetPieceMatrix = needResetPieceMatrix;
    }

    public boolean canDrag() {
        return canDrag;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public boolean canMoveLine() {
        return canMoveLine;
    }

    public void setCanMoveLine(boolean canMoveLine) {
        this.canMoveLine = canMoveLine;
    }

    public boolean canZoom() {
        return canZoom;
    }

    public void setCanZoom(boolean canZoom) {
        this.canZoom = canZoom;
    }

    public boolean canSwap() {
        return canSwap;
    }

    public void setCanSwap(boolean canSwap) {
        this.canSwap = canSwap;
    }
}
