// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class FourStraightLayout extends TileLayout {
    public FourStraightLayout(int theme) {
        super(4, theme);
    }
}
