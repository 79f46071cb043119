/*
 * Exposes the puzzle library's layout object to B4A code as Amir_PuzzleLayout. Initialize builds
 * one of twelve concrete straight or slant layouts from an integer code and a theme, while
 * Initialize2 adopts a layout object made elsewhere. Every getter and setter after that forwards
 * straight to whichever object one of the two initializers stored.
 */
package com.sylavio.amir_puzzleview;

import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.xiaopo.flying.puzzle.layout.slant.OneSlantLayout;
import com.xiaopo.flying.puzzle.layout.slant.ThreeSlantLayout;
import com.xiaopo.flying.puzzle.layout.slant.TwoSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.EightStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.FiveStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.FourStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.NineStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.OneStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.SevenStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.SixStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.ThreeStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.TwoStraightLayout;

@BA.ShortName("Amir_PuzzleLayout")
public class PuzzleLayout extends AbsObjectWrapper<com.xiaopo.flying.puzzle.PuzzleLayout> {

    /**
     * Codes accepted by Initialize: positive values select the straight layouts and negative
     * values the slant ones. The switch there matches these same literal numbers rather than the
     * names, so a changed constant must also be changed in the switch.
     */
    public static final int LAYOUT_STRAIGHT_ONE = 1,
            LAYOUT_STRAIGHT_TWO = 2,
            LAYOUT_STRAIGHT_THREE = 3,
            LAYOUT_STRAIGHT_FOUR = 4,
            LAYOUT_STRAIGHT_FIVE = 5,
            LAYOUT_STRAIGHT_SIX = 6,
            LAYOUT_STRAIGHT_SEVEN = 7,
            LAYOUT_STRAIGHT_EIGHT = 8,
            LAYOUT_STRAIGHT_NINE = 9,
            LAYOUT_SLANT_ONE = -1,
            LAYOUT_SLANT_TWO = -2,
            LAYOUT_SLANT_THREE = -3;

    /**
     * Adopts an existing library layout as it is, for instance the object returned by the view's
     * getPuzzleLayout, so its padding, radian and color can be read or changed through this
     * wrapper.
     */
    public void Initialize2(com.xiaopo.flying.puzzle.PuzzleLayout layout) {
        setObject(layout);
    }

    /**
     * Maps the code to a layout class and passes theme to its constructor unchanged; for example
     * Initialize(-2, t) wraps a new TwoSlantLayout(t). A code outside 1 to 9 and -1 to -3,
     * including 0, matches no case and sets nothing, so the wrapper keeps whatever object it held
     * before.
     */
    public void Initialize(int Layout, int theme) {
        switch (Layout) {
            case 1:
                setObject(new OneStraightLayout(theme));
                break;
            case 2:
                setObject(new TwoStraightLayout(theme));
                break;
            case 3:
                setObject(new ThreeStraightLayout(theme));
                break;
            case 4:
                setObject(new FourStraightLayout(theme));
                break;
            case 5:
                setObject(new FiveStraightLayout(theme));
                break;
            case 6:
                setObject(new SixStraightLayout(theme));
                break;
            case 7:
                setObject(new SevenStraightLayout(theme));
                break;
            case 8:
                setObject(new EightStraightLayout(theme));
                break;
            case 9:
                setObject(new NineStraightLayout(theme));
                break;
            case -1:
                setObject(new OneSlantLayout(theme));
                break;
            case -2:
                setObject(new TwoSlantLayout(theme));
                break;
            case -3:
                setObject(new ThreeSlantLayout(theme));
                break;
        }
    }

    public void setOuterBounds(RectF outer) {
        getObject().setOuterBounds(outer);
    }

    /**
     * Reads the count from the wrapped layout, so it reflects whichever layout Initialize chose or
     * Initialize2 adopted.
     */
    public int getAreaCount() {
        return getObject().getAreaCount();
    }

    public void Reset() {
        getObject().reset();
    }

    public void setPadding(float padding) {
        getObject().setPadding(padding);
    }

    public float getPadding() {
        return getObject().getPadding();
    }

    public float getRadian() {
        return getObject().getRadian();
    }

    public void setRadian(float radian) {
        getObject().setRadian(radian);
    }

    public int getColor() {
        return getObject().getColor();
    }

    public void setColor(int color) {
        getObject().setColor(color);
    }

}
