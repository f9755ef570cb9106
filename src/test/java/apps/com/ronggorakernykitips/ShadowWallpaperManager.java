/*
 * Robolectric shadow that replaces WallpaperManager.setBitmap with storing its argument, so tests
 * can compare that exact bitmap; each call overwrites the previous one.
 */
package apps.com.ronggorakernykitips;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's wallpaper service: Robolectric 4.18.1's own shadow of WallpaperManager
 * cannot load on SDK 35. It keeps the bitmap that was set.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    Bitmap bitmap;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
