/*
 * Robolectric tests for the PuzzleView wrapper and its PuzzleLayout and PuzzlePiece helpers, in an
 * activity whose root is laid out at 600 x 600. They check that each layout code tiles its bounds
 * with the right number of areas and that pieces fill areas in order. They also check that the
 * handling piece can be edited, that a tap or setSelected raises the Puzzle event with the piece's
 * position, and that the square view keeps equal sides.
 */
package com.sylavio.amir_puzzleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.xiaopo.flying.puzzle.Area;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

@RunWith(RobolectricTestRunner.class)
public class PuzzleViewTest {
    public static final List<Integer> selected = new ArrayList<>();

    /** The calling module's sub. */
    public static class Caller {
        public static void _puzzle_onpieceselected(int position) {
            selected.add(position);
        }
    }

    private BALayout root;
    private BA ba;

    @Before
    public void activity() {
        selected.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new BALayout(activity);
        activity.setContentView(root);
        ba = new BA(activity, root, null, "com.sybevio.rakroid", "com.sybevio.rakroid.actmain");
        ba.loadHtSubs(Caller.class);
    }

    private void layOut() {
        // Exact 600 x 600 specs fix the root size, so area rectangles come out at known pixel
        // values.
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 600);
    }

    /** A designer panel at these bounds, as the designer leaves it for a custom view. */
    private PanelWrapper panel(int left, int top, int width, int height) {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "Base");
        // The panel is placed on the root with these bounds so that DesignerCreateView can carry
        // them over to the view that replaces it.
        root.addView(panel.getObject(), new BALayout.LayoutParams(left, top, width, height));
        return panel;
    }

    private static Bitmap bitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private static PuzzleLayout layout(int code, int theme) {
        PuzzleLayout layout = new PuzzleLayout();
        layout.Initialize(code, theme);
        return layout;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A 300 x 300 view with layout 2 (two halves side by side), a 40 x 30 bitmap in each. */
    private PuzzleView twoPieces() {
        PuzzleView view = new PuzzleView();
        view.Initialize(ba);
        root.addView(view.getObject(), new BALayout.LayoutParams(0, 0, 300, 300));
        layOut();
        view.setPuzzleLayout(layout(2, 0).getObject());
        view.AddPieces(List.of(bitmap(40, 30), bitmap(40, 30)));
        return view;
    }

    @Test
    public void eachLayoutCodeTilesTheBoundsWithItsAreaCount() {
        RectF bounds = new RectF(0, 0, 300, 600);
        for (int code : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, -1, -2, -3})
            for (int theme = 0; theme < 2; theme++) {
                PuzzleLayout layout = layout(code, theme);
                layout.setOuterBounds(bounds);
                // A negative code gives as many areas as its absolute value, e.g. -3 gives three.
                assertEquals(Math.abs(code), layout.getAreaCount());
                float covered = 0;
                for (int i = 0; i < layout.getAreaCount(); i++) {
                    RectF r = layout.getObject().getArea(i).getAreaRect();
                    assertTrue(bounds.contains(r));
                    covered += r.width() * r.height();
                }
                // Each area lies inside the bounds, and their sizes sum to 300 × 600 within 1.
                assertEquals(300 * 600, covered, 1);
            }
        PuzzleLayout none = layout(0, 0);
        // Code 10 leaves the layout uninitialized.
        none.Initialize(10, 0);
        assertFalse(none.IsInitialized());
    }

    @Test
    public void piecesFillTheAreasInOrderAndTheHandlingPieceIsEdited() {
        PanelWrapper panel = panel(10, 20, 300, 200);
        PuzzleView view = new PuzzleView();
        view.Initialize(ba);
        // DesignerCreateView puts the view in the panel's place: the panel is detached and its
        // bounds 10, 20, 300, 200 move to the view.
        view.DesignerCreateView(panel, null, null);
        assertNull(panel.getObject().getParent());
        BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getObject().getLayoutParams();
        assertEquals("10 20 300 200", lp.left + " " + lp.top + " " + lp.width + " " + lp.height);
        assertSame(root, view.getObject().getParent());
        PuzzleLayout layout = layout(3, 0);
        view.setPuzzleLayout(layout.getObject());
        layOut();
        Matrix m = new Matrix();
        m.setTranslate(5, 6);
        view.AddPiece(bitmap(10, 20));
        view.AddPiece2(bitmap(30, 40), m);
        view.AddPiece3(bitmap(50, 60), m, "third");
        // Layout 3 has three areas, so this fourth bitmap gets no piece.
        view.AddPieces(List.of(bitmap(1, 1)));
        List<com.xiaopo.flying.puzzle.PuzzlePiece> pieces = view.getPuzzlePieces();
        assertEquals(3, pieces.size());
        for (int i = 0; i < 3; i++)
            assertSame(layout.getObject().getArea(i), pieces.get(i).getArea());
        // Area 0 of layout 3 in a 300 x 200 view is the 150 x 100 rectangle at the origin.
        assertEquals(new RectF(0, 0, 150, 100), pieces.get(0).getArea().getAreaRect());
        // AddPiece2 keeps the given matrix, and AddPiece3 also stores the path.
        assertEquals(m, pieces.get(1).getMatrix());
        assertEquals("third", pieces.get(2).getPath());

        assertFalse(view.HasPieceSelected());
        view.setSelected(1);
        assertTrue(view.HasPieceSelected());
        assertEquals(1, view.getHandlingPiecePosition());
        assertSame(pieces.get(1), view.getHandlingPiece().getObject());
        Matrix before = new Matrix(pieces.get(1).getMatrix());
        // Rotate and the two flips each change the handling piece's matrix, compared with a copy
        // taken before each step.
        view.Rotate(90);
        assertNotEquals(before, pieces.get(1).getMatrix());
        before.set(pieces.get(1).getMatrix());
        view.FlipHorizontally();
        assertNotEquals(before, pieces.get(1).getMatrix());
        before.set(pieces.get(1).getMatrix());
        view.FlipVertically();
        assertNotEquals(before, pieces.get(1).getMatrix());
        // Replace swaps the handling piece's bitmap and path, here to a 70-pixel-wide bitmap with
        // path new.
        view.Replace(bitmap(70, 80), "new");
        assertEquals(70, view.getHandlingPiece().getWidth());
        assertEquals("new", view.getHandlingPiece().getPath());

        view.ClearHandling();
        assertEquals(-1, view.getHandlingPiecePosition());
        view.setSelected(0);
        view.ClearHandlingPieces();
        assertFalse(view.HasPieceSelected());
        view.ClearPieces();
        // getPuzzlePieces returns the view's own list, so the reference taken earlier sees
        // ClearPieces empty it.
        assertTrue(pieces.isEmpty());
        view.AddPiece(bitmap(1, 1));
        view.Reset();
        assertTrue(pieces.isEmpty());
        // Reset clears the pieces and also the layout's areas.
        assertEquals(0, layout.getAreaCount());
    }

    @Test
    public void tapOnAPieceRaisesPieceSelectedWithItsPosition() {
        PuzzleView view = twoPieces();
        view.SetOnPieceSelectedListener(ba, "Puzzle");
        // (250, 150) lies in the right half of the 300 x 300 view, so position 1 is raised first.
        // setSelected(0) then raises 0, since selecting in code fires the event too.
        tap(view.getObject(), 250, 150);
        view.setSelected(0);
        assertEquals(List.of(1, 0), selected);
    }

    @Test
    public void handlingPieceKnowsItsAreaAndBitmap() {
        PuzzleView view = twoPieces();
        com.xiaopo.flying.puzzle.PuzzleLayout layout = view.getPuzzleLayout();
        view.setSelected(0);
        PuzzlePiece piece = view.getHandlingPiece();
        Area area = layout.getArea(0);
        assertSame(area, piece.getArea());
        assertEquals("40x30", piece.getWidth() + "x" + piece.getHeight());
        // Area 0 is the left half, x from 0 to 150, so its centre is (75, 150) and (225, 150) lies
        // outside it.
        assertTrue(piece.Contains(75, 150));
        assertFalse(piece.Contains(225, 150));
        assertTrue(piece.Contains2(area.getLines().get(1)));
        assertFalse(piece.Contains2(layout.getArea(1).getLines().get(3)));
        // Drawable bounds follow the 40 x 30 bitmap, not the area.
        assertEquals(new Rect(0, 0, 40, 30), piece.getDrawableBounds());
        assertEquals(new PointF(75, 150), piece.getAreaCenterPoint());
        float[] values = new float[9];
        piece.getMatrix().getValues(values);
        // The bitmap is scaled to cover the 150 x 300 area: max(150 / 40, 300 / 30) = max(3.75,
        // 10) = 10.
        assertEquals(10, values[Matrix.MSCALE_X], 1e-4);
    }

    @Test
    public void squareViewMeasuresSquareAndTakesALayoutInfo() {
        PanelWrapper panel = panel(0, 0, 400, 300);
        SquarePuzzleView view = new SquarePuzzleView();
        view.Initialize(ba);
        view.DesignerCreateView(panel, null, null);
        layOut();
        // A 400 x 300 panel yields a 300 x 300 view, the shorter side.
        assertEquals("300x300", view.getObject().getWidth() + "x" + view.getObject().getHeight());
        com.xiaopo.flying.puzzle.PuzzleLayout.Info info = new com.xiaopo.flying.puzzle.PuzzleLayout.Info();
        info.areas.add(new RectF(0, 0, 1, 0.5f));
        info.areas.add(new RectF(0, 0.5f, 1, 1));
        // Info areas are fractions of the bounds, so (0, 0.5, 1, 1) becomes (0, 150, 300, 300) on
        // the square view. Only two of the three bitmaps find an area.
        view.setPuzzleLayout2(info);
        view.AddPieces(List.of(bitmap(1, 1), bitmap(1, 1), bitmap(1, 1)));
        assertEquals(2, view.getPuzzlePieces().size());
        assertEquals(new RectF(0, 150, 300, 300), view.getPuzzlePieces().get(1).getArea().getAreaRect());
        view.setSelected(1);
        assertSame(view.getPuzzlePieces().get(1), view.getHandlingPiece().getObject());
    }
}
