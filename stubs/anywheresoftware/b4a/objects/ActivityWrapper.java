// Replacement for the B4A runtime's ActivityWrapper (not served by any registry): the activity's
// root layout, whose size is the one it was laid out at.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    @Override
    public int getWidth() {
        return getObject().getWidth();
    }

    @Override
    public int getHeight() {
        return getObject().getHeight();
    }
}
