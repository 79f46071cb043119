// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class FiveStraightLayout extends TileLayout {
    public FiveStraightLayout(int theme) {
        super(5, theme);
    }
}
