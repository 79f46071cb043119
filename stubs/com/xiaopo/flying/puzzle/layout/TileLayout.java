// Stand-in for the puzzle view library's layouts (not served by any registry): count areas that
// tile the outer bounds in rows (even theme) or in columns (odd theme), the last row or column
// sharing its length among the areas left.
package com.xiaopo.flying.puzzle.layout;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class TileLayout extends PuzzleLayout {
    private final int count, theme;

    public TileLayout(int count, int theme) {
        this.count = count;
        this.theme = theme;
    }

    @Override
    protected void layout() {
        int perRow = (int) Math.ceil(Math.sqrt(count)), rows = (count + perRow - 1) / perRow;
        for (int i = 0; i < count; i++) {
            int row = i / perRow, inRow = row == rows - 1 ? count - row * perRow : perRow;
            float a = (i % perRow) / (float) inRow, b = (i % perRow + 1) / (float) inRow;
            float c = row / (float) rows, d = (row + 1) / (float) rows;
            // Only the theme's parity counts here, unlike the library's layouts, which differ for
            // each theme.
            if (theme % 2 == 0)
                addArea(a, c, b, d);
            else
                addArea(c, a, d, b);
        }
    }
}
