/*
 * Exposes the puzzle library's view to B4A as Amir_PuzzleView, created either in code through
 * Initialize or from the visual designer through DesignerCreateView, which puts the view in place
 * of the placeholder panel. setPuzzleLayout takes the library layout held by an Amir_PuzzleLayout,
 * and the AddPiece variants feed bitmaps in. The selection, flip, rotate and replace calls and the
 * drawing and touch settings all forward to the one wrapped view. Pieces come back either as raw
 * library objects or, for the piece being handled, wrapped in a new Amir_PuzzlePiece. Selection
 * reaches B4A as an event once SetOnPieceSelectedListener has been called.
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

@BA.ShortName("Amir_PuzzleView")
public class PuzzleView extends ViewWrapper<com.xiaopo.flying.puzzle.PuzzleView> implements Common.DesignerCustomView {

    @BA.Hide
    public com.xiaopo.flying.puzzle.PuzzleView getWrapper() {
        return getObject();
    }

    /**
     * Creates the view from the context held by ba. The null object and event name passed on are
     * ignored by _initialize, and events are wired only through SetOnPieceSelectedListener.
     */
    public void Initialize(BA ba) {
        _initialize(ba, null, "");
    }

    public String getAbout() {
        return "JaneDoe";
    }

    /**
     * Used by Initialize and as the creation step before DesignerCreateView; it only builds the
     * library view from ba.context.
     */
    @Override
    @BA.Hide
    public void _initialize(BA ba, Object obj, String EventName) {
        setObject(new com.xiaopo.flying.puzzle.PuzzleView(ba.context));
    }

    /**
     * The view is added to the panel's parent with a BALayout position and size copied from the
     * panel, so it lands where the designer placed it; the label and map arguments are not used.
     */
    @Override
    public void DesignerCreateView(PanelWrapper absPanel, LabelWrapper label, Map map) {
        // Put the puzzle view in place of the designer's placeholder panel
        ((ViewGroup) absPanel.getObject().getParent()).addView(getWrapper(),
                new BALayout.LayoutParams(absPanel.getLeft(), absPanel.getTop(), absPanel.getWidth(), absPanel.getHeight()));
        // Removing the placeholder only after its bounds were read keeps those values valid, and
        // it leaves the puzzle view alone in that spot.
        absPanel.RemoveView();
    }

    /**
     * Takes the library layout, not the Amir_PuzzleLayout wrapper. getPuzzleLayout likewise
     * returns the raw object, which Initialize2 on an Amir_PuzzleLayout can wrap.
     */
    public void setPuzzleLayout(com.xiaopo.flying.puzzle.PuzzleLayout layout) {
        getWrapper().setPuzzleLayout(layout);
    }

    public com.xiaopo.flying.puzzle.PuzzleLayout getPuzzleLayout() {
        return getWrapper().getPuzzleLayout();
    }

    public void Replace(Bitmap bitmap, String path) {
        getWrapper().replace(bitmap, path);
    }

    public void FlipVertically() {
        getWrapper().flipVertically();
    }

    public void FlipHorizontally() {
        getWrapper().flipHorizontally();
    }

    public void Rotate(float degree) {
        getWrapper().rotate(degree);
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
     * Takes a Java list of bitmaps and hands it to the library in one call.
     */
    public void AddPieces(List<Bitmap> bitmaps) {
        getWrapper().addPieces(bitmaps);
    }

    public void AddPiece(Bitmap bitmap) {
        getWrapper().addPiece(bitmap);
    }

    /**
     * AddPiece2 and AddPiece3 extend AddPiece with a starting matrix and then also a path string,
     * which a wrapped piece exposes through getPath and setPath.
     */
    public void AddPiece2(Bitmap bitmap, Matrix matrix) {
        getWrapper().addPiece(bitmap, matrix);
    }

    public void AddPiece3(Bitmap bitmap, Matrix matrix, String path) {
        getWrapper().addPiece(bitmap, matrix, path);
    }

    public void setSelected(int position) {
        getWrapper().setSelected(position);
    }

    /**
     * Builds a fresh Amir_PuzzlePiece around the library's current handling piece on each call, so
     * two calls yield separate wrappers over whatever object the library returned.
     */
    public PuzzlePiece getHandlingPiece() {
        PuzzlePiece p = new PuzzlePiece();
        p.setObject(getWrapper().getHandlingPiece());
        return p;
    }

    public int getHandlingPiecePosition() {
        return getWrapper().getHandlingPiecePosition();
    }

    public boolean HasPieceSelected() {
        return getWrapper().hasPieceSelected();
    }

    public void setAnimateDuration(int duration) {
        getWrapper().setAnimateDuration(duration);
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

    public void setPiecePadding(float padding) {
        getWrapper().setPiecePadding(padding);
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

    public void setNeedResetPieceMatrix(boolean need) {
        getWrapper().setNeedResetPieceMatrix(need);
    }

    public float getPiecePadding() {
        return getWrapper().getPiecePadding();
    }

    public float getPieceRadian() {
        return getWrapper().getPieceRadian();
    }

    /**
     * Returns the library's list of raw pieces; wrap an element with PuzzlePiece.Initialize to use
     * the Amir_PuzzlePiece members.
     */
    public List<com.xiaopo.flying.puzzle.PuzzlePiece> getPuzzlePieces() {
        return getWrapper().getPuzzlePieces();
    }

    /**
     * The get/set prefixes expose this pair to B4A as the property CanDrag, while the library's
     * own getter is canDrag; the three pairs below follow the same pattern.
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
     * The listener raises an event named from eventName in lower case plus _onpieceselected, with
     * the raw library piece as sender and the position as its only argument. For example,
     * eventName "Grid" raises grid_onpieceselected(position). Lowercasing uses BA.cul rather than
     * the device's default locale.
     */
    public void SetOnPieceSelectedListener(final BA ba, final String eventName) {
        getWrapper().setOnPieceSelectedListener(new com.xiaopo.flying.puzzle.PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(com.xiaopo.flying.puzzle.PuzzlePiece piece, int position) {
                ba.raiseEvent(piece, eventName.toLowerCase(BA.cul) + "_onpieceselected", position);
            }
        });
    }
}
