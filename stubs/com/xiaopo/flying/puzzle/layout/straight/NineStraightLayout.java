// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class NineStraightLayout extends TileLayout {
    public NineStraightLayout(int theme) {
        super(9, theme);
    }
}
