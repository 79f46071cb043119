// Replacement for the RichString library (not served by any registry).
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        /** Colours the text between each pair of markers and removes the markers. */
        public void Color2(int color, String marker) {
            SpannableStringBuilder s = getObject();
            int start, end;
            while ((start = s.toString().indexOf(marker)) >= 0
                    && (end = s.toString().indexOf(marker, start + marker.length())) >= 0) {
                s.delete(end, end + marker.length());
                s.delete(start, start + marker.length());
                end -= marker.length();
                if (end > start)
                    s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
