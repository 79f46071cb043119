// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class TwoStraightLayout extends TileLayout {
    public TwoStraightLayout(int theme) {
        super(2, theme);
    }
}
