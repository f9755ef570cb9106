/*
 * Checks that the launcher activity, found through the package's launch intent rather than by
 * class name, lists eight lessons labelled as the app name, a colon and a number counting from 1.
 * It also checks that tapping the third row opens DetailePage on pager page 2.
 */
package apps.com.ronggorakernykitips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherListsLessonsAndTapOpensThatPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.main_list_view);
        assertEquals(8, list.getAdapter().getCount());
        for (int i = 0; i < 8; i++) {
            // A null convertView makes the adapter build a fresh row, and each row must be a
            // TextView.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(app.getString(R.string.app_name) + ":" + (i + 1), row.getText().toString());
            System.out.println(row.getText());
        }

        // This clicks row 2, the third lesson.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailePage.class.getName(), opened.getComponent().getClassName());
        // The captured intent is passed into a real DetailePage, so the "position" extra is
        // checked end to end.
        DetailePage page = Robolectric.buildActivity(DetailePage.class, opened).setup().get();
        assertEquals(2, page.viewPager.getCurrentItem());
    }
}
