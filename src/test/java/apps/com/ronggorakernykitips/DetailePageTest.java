/*
 * Robolectric tests that drive DetailePage through its buttons and check what a user would see:
 * the pager page, toasts, started intents, the wallpaper bitmap, the saved file and ad log lines.
 * Each test opens the activity through open with a "position" extra, then clicks views by id.
 * Dialog and toast state is read back from Robolectric shadows. The wallpaper test depends on
 * ShadowWallpaperManager being the active shadow, and the share-failure test swaps in a media
 * store provider before the page opens.
 */
package apps.com.ronggorakernykitips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class DetailePageTest {

    private DetailePage open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailePage.class);
        // setup() runs the activity through create, start and resume, so the pager already has its
        // adapter and child views when the test reads them.
        return Robolectric.buildActivity(DetailePage.class, intent.putExtra("position", position)).setup().get();
    }

    private Bitmap pageBitmap(DetailePage page, int index) {
        // This cast assumes each page drawable is a BitmapDrawable.
        return ((BitmapDrawable) page.drawableList.get(index).getDrawable()).getBitmap();
    }

    private void click(DetailePage page, int id, int times) {
        for (int i = 0; i < times; i++) {
            page.findViewById(id).performClick();
        }
    }

    @Test
    public void browseShowsBundledImagesAndArrowsStopAtTheEnds() {
        DetailePage page = open(2);
        // Eight pages, so valid items run from 0 to 7.
        assertEquals(8, page.viewPager.getAdapter().getCount());
        assertEquals(2, page.viewPager.getCurrentItem());
        // b3.png, the third app image, is yellow
        assertEquals(Color.rgb(230, 200, 0), pageBitmap(page, 2).getPixel(48, 48));
        // A ViewPager keeps only pages near the current one as children, so the loop scans them
        // for an ImageView holding the very same drawable as entry 2.
        boolean shown = false;
        for (int i = 0; i < page.viewPager.getChildCount(); i++) {
            ImageView view = (ImageView) page.viewPager.getChildAt(i);
            shown |= view.getDrawable() == page.drawableList.get(2).getDrawable();
        }
        assertTrue(shown);

        // Three left clicks from page 2 would reach -1, so this checks that the arrow stops at 0.
        click(page, R.id.arrow_l, 3);
        assertEquals(0, page.viewPager.getCurrentItem());
        // Nine right clicks from 0 would reach 9, so this checks that the arrow stops at the last
        // page, 7.
        click(page, R.id.arrow_r, 9);
        assertEquals(7, page.viewPager.getCurrentItem());
    }

    private void goTo(DetailePage page, String number) {
        click(page, R.id.go_to, 1);
        // This reads the most recent dialog, the one just opened by go_to; its layout must contain
        // editTextDialogUserInput.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work that the positive button posted, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void goToMovesToTheTypedPageAndRejectsPagesOver26() {
        DetailePage page = open(0);
        goTo(page, "5");
        // Typed numbers count from 1, so "5" lands on item 4.
        assertEquals(4, page.viewPager.getCurrentItem());
        // A number over 26 gives a toast and leaves the page at 4.
        goTo(page, "30");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No page Exist"));
        assertEquals(4, page.viewPager.getCurrentItem());
        // Empty input takes the same rejection path and leaves the page unchanged.
        goTo(page, "");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No page Exist"));
        assertEquals(4, page.viewPager.getCurrentItem());
    }

    @Test
    public void shareStartsAChooserWithTheImage() {
        DetailePage page = open(1);
        click(page, R.id.share, 1);
        // getNextStartedActivity returns the oldest pending started intent and removes it from the
        // queue.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A media store that takes the row but cannot store the image. */
    public static class FullMediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            throw new FileNotFoundException("storage full");
        }
        @Override public int delete(Uri uri, String where, String[] args) { return 1; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
    }

    @Test
    public void shareTellsTheUserWhenTheImageCannotBeStored() {
        // The provider is registered under MediaStore.AUTHORITY before the page opens, so the
        // page's media store calls reach FullMediaStore.
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        DetailePage page = open(1);
        click(page, R.id.share, 1);
        // null here means no chooser was started after the write failed.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("Image could not be shared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallSetsTheShownPageAsWallpaper() {
        DetailePage page = open(0);
        // Three right clicks from 0 make page 3 current, so the wallpaper must be page 3's bitmap,
        // compared as the same object.
        click(page, R.id.arrow_r, 3);
        click(page, R.id.wall, 1);
        ShadowWallpaperManager wallpaper = Shadow.extract(WallpaperManager.getInstance(page));
        assertSame(pageBitmap(page, 3), wallpaper.bitmap);
        assertEquals("Image has been set as wallpapar", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWritesTheShownPageToTheFolder() {
        DetailePage page = open(6);
        click(page, R.id.download, 1);
        // Opening at position 6 must produce lessen6.png in the "learn eng in urdu" folder, and
        // the test passes only if that file is not empty.
        File saved = new File(Environment.getExternalStorageDirectory(), "learn eng in urdu/lessen6.png");
        assertTrue(saved.length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image is downloaded"));
    }

    private long interstitialsShown() {
        // This counts every "Ads" log line that starts with "interstitial shown", which the
        // InterstitialAd stub writes on each show.
        return ShadowLog.getLogsForTag("Ads").stream()
                .filter(log -> log.msg.startsWith("interstitial shown")).count();
    }

    @Test
    public void interstitialShowsOnEveryFifthPageChange() {
        DetailePage page = open(0);
        // Page changes run 0 to 4, then 5, then 7, then back to 5, then 4. That makes changes
        // four, five, nine and ten, so an ad shows at the fifth and tenth changes in either
        // direction.
        click(page, R.id.arrow_r, 4);
        assertEquals(0, interstitialsShown());
        click(page, R.id.arrow_r, 1);
        assertEquals(1, interstitialsShown());
        click(page, R.id.arrow_r, 2);
        click(page, R.id.arrow_l, 2);
        assertEquals(1, interstitialsShown());
        click(page, R.id.arrow_l, 1);
        assertEquals(2, interstitialsShown());
    }
}
