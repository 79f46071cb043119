// Replacement for the B4A runtime's ViewWrapper (not served by any registry): as in B4A, the
// position and size are those of the view's BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Sets the new view, which raises eventName_click through ba when it is clicked. */
    protected void innerInitialize(final BA ba, String eventName, T view) {
        setObject(view);
        final String event = eventName.toLowerCase(BA.cul) + "_click";
        view.setOnClickListener(v -> ba.raiseEvent(v, event));
    }

    private BALayout.LayoutParams lp() {
        return (BALayout.LayoutParams) getObject().getLayoutParams();
    }

    private void changed(BALayout.LayoutParams lp) {
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        return lp().left;
    }

    public int getTop() {
        return lp().top;
    }

    public int getWidth() {
        return lp().width;
    }

    public int getHeight() {
        return lp().height;
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = lp();
        lp.top = top;
        changed(lp);
    }

    public void setHeight(int height) {
        BALayout.LayoutParams lp = lp();
        lp.height = height;
        changed(lp);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void RemoveView() {
        ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
