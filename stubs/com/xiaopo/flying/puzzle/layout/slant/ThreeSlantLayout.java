// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.slant;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class ThreeSlantLayout extends TileLayout {
    public ThreeSlantLayout(int theme) {
        // Areas here are upright rectangles, not the slanted areas of the library's slant layouts.
        super(3, theme);
    }
}
