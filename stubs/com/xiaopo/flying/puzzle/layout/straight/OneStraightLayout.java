// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class OneStraightLayout extends TileLayout {
    public OneStraightLayout(int theme) {
        super(1, theme);
    }
}
