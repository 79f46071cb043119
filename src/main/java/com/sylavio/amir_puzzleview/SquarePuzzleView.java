/*
 * Wraps a third-party puzzle view so B4A code can use it under the short name
 * Amir_SquarePuzzleView. Nearly every method forwards to the wrapped view returned by getObject,
 * so Initialize or the designer path must set that view first. DesignerCreateView swaps a designer
 * placeholder panel for the wrapped view. Piece selection reaches B4A as an "_onpieceselected"
 * event under a name the caller supplies.
 */
package com.sylavio.amir_puzzleview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.List;

/**
 * The short name is the type name B4A code sees.
 */
@BA.ShortName("Amir_SquarePuzzleView")
public class SquarePuzzleView extends ViewWrapper<com.xiaopo.flying.puzzle.SquarePuzzleView>
        implements Common.DesignerCustomView {

    /**
     * Hidden from B4A code. It returns the view set in _initialize, and all forwarding methods go
     * through it.
     */
    @BA.Hide
    public com.xiaopo.flying.puzzle.SquarePuzzleView getWrapper() {
        return getObject();
    }

    /**
     * Initialize the class.
     */
    public void Initialize(BA ba) {
        // Passes a null object and an empty event name. Events come only through
        // SetOnPieceSelectedListener, which takes its own name.
        _initialize(ba, null, "");
    }

    @Override
    @BA.Hide
    public void _initialize(final BA ba, Object obj, String EventName) {
        // Every call builds a new view on the runtime's context and replaces any previously set
        // one.
        com.xiaopo.flying.puzzle.SquarePuzzleView view = new com.xiaopo.flying.puzzle.SquarePuzzleView(ba.context);
        setObject(view);
    }

    /**
     * Puts the wrapped view into the placeholder panel's parent at the panel's left, top, width
     * and height, then removes the panel. The label and props are not used. The view must already
     * exist, and the parent must be a ViewGroup or the cast fails.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        ((ViewGroup) base.getObject().getParent()).addView(getWrapper(),
                new BALayout.LayoutParams(base.getLeft(), base.getTop(), base.getWidth(), base.getHeight()));
        base.RemoveView();
    }

    public void setPuzzleLayout(com.xiaopo.flying.puzzle.PuzzleLayout layout) {
        getWrapper().setPuzzleLayout(layout);
    }

    /**
     * Takes a layout Info instead of a layout object and forwards it to the library's
     * setPuzzleLayout.
     */
    public void setPuzzleLayout2(com.xiaopo.flying.puzzle.PuzzleLayout.Info layout) {
        getWrapper().setPuzzleLayout(layout);
    }

    public com.xiaopo.flying.puzzle.PuzzleLayout getPuzzleLayout() {
        return getWrapper().getPuzzleLayout();
    }

    public void Replace(Bitmap bitmap, String TAG) {
        getWrapper().replace(bitmap, TAG);
    }

    public void FlipVertically() {
        getWrapper().flipVertically();
    }

    public void FlipHorizontally() {
        getWrapper().flipHorizontally();
    }

    public void Rotate(float degrees) {
        getWrapper().rotate(degrees);
    }

    public void Reset() {
        getWrapper().reset();
    }

    public void ClearPieces() {
        getWrapper().clearPieces();
    }

    public void ClearHandlingPieces() {
        getWrapper().clearHandlingPieces();
    }

    /**
     * The caller's list is passed straight to the library.
     */
    public void AddPieces(java.util.List<Bitmap> bitmaps) {
        getWrapper().addPieces(bitmaps);
    }

    public void AddPiece(Bitmap bitmap) {
        getWrapper().addPiece(bitmap);
    }

    public void AddPiece2(Bitmap bitmap, Matrix matrix) {
        getWrapper().addPiece(bitmap, matrix);
    }

    public void AddPiece3(Bitmap bitmap, Matrix matrix, String TAG) {
        getWrapper().addPiece(bitmap, matrix, TAG);
    }

    public void setSelected(int position) {
        getWrapper().setSelected(position);
    }

    /**
     * Wraps the library's handling piece in a new PuzzlePiece on each call. Two calls therefore
     * return different wrapper objects around whatever the view returned.
     */
    public PuzzlePiece getHandlingPiece() {
        PuzzlePiece piece = new PuzzlePiece();
        piece.setObject(getWrapper().getHandlingPiece());
        return piece;
    }

    public int getHandlingPiecePosition() {
        return getWrapper().getHandlingPiecePosition();
    }

    public boolean HasPieceSelected() {
        return getWrapper().hasPieceSelected();
    }

    public void setAnimateDuration(int animateDuration) {
        getWrapper().setAnimateDuration(animateDuration);
    }

    public boolean IsNeedDrawLine() {
        return getWrapper().isNeedDrawLine();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        getWrapper().setNeedDrawLine(needDrawLine);
    }

    public boolean IsNeedDrawOuterLine() {
        return getWrapper().isNeedDrawOuterLine();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        getWrapper().setNeedDrawOuterLine(needDrawOuterLine);
    }

    public int getLineColor() {
        return getWrapper().getLineColor();
    }

    public void setLineColor(int lineColor) {
        getWrapper().setLineColor(lineColor);
    }

    public int getLineSize() {
        return getWrapper().getLineSize();
    }

    public void setLineSize(int lineSize) {
        getWrapper().setLineSize(lineSize);
    }

    public int getSelectedLineColor() {
        return getWrapper().getSelectedLineColor();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        getWrapper().setSelectedLineColor(selectedLineColor);
    }

    public int getHandleBarColor() {
        return getWrapper().getHandleBarColor();
    }

    public void setHandleBarColor(int handleBarColor) {
        getWrapper().setHandleBarColor(handleBarColor);
    }

    public boolean IsTouchEnable() {
        return getWrapper().isTouchEnable();
    }

    public void setTouchEnable(boolean touchEnable) {
        getWrapper().setTouchEnable(touchEnable);
    }

    public void ClearHandling() {
        getWrapper().clearHandling();
    }

    public void setPiecePadding(float piecePadding) {
        getWrapper().setPiecePadding(piecePadding);
    }

    public void setPieceRadian(float radian) {
        getWrapper().setPieceRadian(radian);
    }

    public void setQuickMode(boolean quickMode) {
        getWrapper().setQuickMode(quickMode);
    }

    public void setBackgroundColor(int color) {
        getWrapper().setBackgroundColor(color);
    }

    public void setNeedResetPieceMatrix(boolean needResetPieceMatrix) {
        getWrapper().setNeedResetPieceMatrix(needResetPieceMatrix);
    }

    public float getPiecePadding() {
        return getWrapper().getPiecePadding();
    }

    public float getPieceRadian() {
        return getWrapper().getPieceRadian();
    }

    /**
     * Unlike getHandlingPiece, this returns the library's own piece objects, unwrapped.
     */
    public List<com.xiaopo.flying.puzzle.PuzzlePiece> getPuzzlePieces() {
        return getWrapper().getPuzzlePieces();
    }

    /**
     * B4A shows matching get/set pairs such as getCanDrag and setCanDrag as a single property.
     */
    public boolean getCanDrag() {
        return getWrapper().canDrag();
    }

    public void setCanDrag(boolean canDrag) {
        getWrapper().setCanDrag(canDrag);
    }

    public boolean getCanMoveLine() {
        return getWrapper().canMoveLine();
    }

    public void setCanMoveLine(boolean canMoveLine) {
        getWrapper().setCanMoveLine(canMoveLine);
    }

    public boolean getCanZoom() {
        return getWrapper().canZoom();
    }

    public void setCanZoom(boolean canZoom) {
        getWrapper().setCanZoom(canZoom);
    }

    public boolean getCanSwap() {
        return getWrapper().canSwap();
    }

    public void setCanSwap(boolean canSwap) {
        getWrapper().setCanSwap(canSwap);
    }

    /**
     * Raises the event on the given BA with the library piece as sender and the position as its
     * argument. The name is lowercased with BA.cul, so "Puzzle" becomes "puzzle_onpieceselected".
     */
    public void SetOnPieceSelectedListener(final BA ba, final String EventName) {
        getWrapper().setOnPieceSelectedListener(
                new com.xiaopo.flying.puzzle.PuzzleView.OnPieceSelectedListener() {

                    @Override
                    public void onPieceSelected(com.xiaopo.flying.puzzle.PuzzlePiece puzzlePiece, int position) {
                        ba.raiseEvent(puzzlePiece, EventName.toLowerCase(BA.cul) + "_onpieceselected", position);
                    }
                });
    }
}
