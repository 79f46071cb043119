// Stand-in for the puzzle view library (not served by any registry).
package com.xiaopo.flying.puzzle.layout.slant;

import com.xiaopo.flying.puzzle.layout.TileLayout;

public class OneSlantLayout extends TileLayout {
    public OneSlantLayout(int theme) {
        // Areas here are upright rectangles, not the slanted areas of the library's slant layouts.
        super(1, theme);
    }
}
