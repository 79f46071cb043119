// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class SixStraightLayout extends TileLayout {
    public SixStraightLayout(int theme) {
        super(6, theme);
    }
}
