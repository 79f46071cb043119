// Replacement for the B4A runtime's LayoutValues (not served by any registry).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
    public float Scale;

    /** The diagonal in inches. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / (Scale * 160);
    }
}
