/*
 * Holds one Drawable; DetailePage fills a list of these, one per decoded image, for its pager.
 */
package apps.com.ronggorakernykitips;

import android.graphics.drawable.Drawable;

public class DrawableList {
    Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
