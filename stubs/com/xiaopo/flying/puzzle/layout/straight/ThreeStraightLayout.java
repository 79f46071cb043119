// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class ThreeStraightLayout extends TileLayout {
    public ThreeStraightLayout(int theme) {
        super(3, theme);
    }
}
