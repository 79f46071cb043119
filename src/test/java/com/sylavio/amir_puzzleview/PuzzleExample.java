/*
 * Runs the puzzle library inside a Robolectric activity. It builds a 600 x 600 PuzzleView, applies
 * the layout picked by the code and theme system properties, adds one solid-coloured bitmap per
 * area and registers Puzzle as the event prefix. It then taps the last piece and prints each step.
 * loadHtSubs makes this class's _puzzle_onpieceselected the sub that the tap reaches.
 */
package com.sylavio.amir_puzzleview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * The library in an activity: a puzzle view with the layout of -Dcode and -Dtheme, one plain
 * bitmap in each area, a selection listener, and a tap on the last piece.
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleExample {

    /**
     * Event sub matched through the Puzzle prefix; it prints the selected piece's position.
     */
    public static void _puzzle_onpieceselected(int position) {
        System.out.println("event puzzle_onpieceselected: position " + position);
    }

    @Test
    public void run() {
        // Integer.getInteger falls back to code 4 and theme 0 when a property is unset or not an
        // integer.
        int code = Integer.getInteger("code", 4), theme = Integer.getInteger("theme", 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout root = new BALayout(activity);
        activity.setContentView(root);
        BA ba = new BA(activity, root, null, "com.sybevio.rakroid", PuzzleExample.class.getName());
        ba.loadHtSubs(PuzzleExample.class);

        PuzzleView view = new PuzzleView();
        view.Initialize(ba);
        root.addView(view.getObject(), new BALayout.LayoutParams(0, 0, 600, 600));
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 600, 600);
        PuzzleLayout layout = new PuzzleLayout();
        layout.Initialize(code, theme);
        // An unknown code leaves the layout uninitialized, so the run stops with a message before
        // any piece is added.
        if (!layout.IsInitialized()) {
            System.out.println("no layout has the code " + code);
            return;
        }
        view.setPuzzleLayout(layout.getObject());
        view.SetOnPieceSelectedListener(ba, "Puzzle");
        for (int i = 0; i < layout.getAreaCount(); i++) {
            Bitmap plain = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            // Hue steps by 40 degrees per area, e.g. area 3 gets hue 120, so neighbouring pieces
            // differ in colour.
            plain.eraseColor(Color.HSVToColor(new float[]{i * 40, 1, 1}));
            view.AddPiece(plain);
        }
        System.out.println("layout " + code + ", theme " + theme + ": area count " + layout.getAreaCount());
        List<com.xiaopo.flying.puzzle.PuzzlePiece> pieces = view.getPuzzlePieces();
        for (int i = 0; i < pieces.size(); i++)
            System.out.println("piece " + i + ": area " + pieces.get(i).getArea().getAreaRect().toShortString());
        // Taps the centre of the last piece's area with a DOWN and an UP at the same point and
        // time.
        PointF centre = pieces.get(pieces.size() - 1).getAreaCenterPoint();
        System.out.println("tap at " + centre.x + "," + centre.y);
        long now = SystemClock.uptimeMillis();
        view.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0));
        view.getObject().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, centre.x, centre.y, 0));
    }
}
