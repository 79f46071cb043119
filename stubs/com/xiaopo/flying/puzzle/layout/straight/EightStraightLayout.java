// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class EightStraightLayout extends TileLayout {
    public EightStraightLayout(int theme) {
        super(8, theme);
    }
}
