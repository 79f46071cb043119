// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class SevenStraightLayout extends TileLayout {
    public SevenStraightLayout(int theme) {
        super(7, theme);
    }
}
