/*
 * Robolectric tests of the home screen and joke viewer, run against the real jokes.json asset. The
 * asserts assume that asset holds three categories, that the second row has id "2", and that
 * category "3" holds exactly three jokes. Each activity is built with setup(), so onCreate, start
 * and resume run and the RecyclerViews lay out their rows before children are counted.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static First_TaptoStart_Activity home() {
        return Robolectric.buildActivity(First_TaptoStart_Activity.class).setup().get();
    }

    @Test
    public void listShowsCategoriesAndTapOpensJokes() {
        First_TaptoStart_Activity home = home();
        // getChildCount counts laid-out rows, so it equals the category count only while every row
        // fits on the screen.
        assertEquals(3, home.rv_category.getChildCount());
        View row = home.rv_category.getChildAt(1);
        assertEquals("स्कूल", ((TextView) row.findViewById(R.id.txt_catshayari)).getText().toString());
        row.findViewById(R.id.card_text).performClick();
        // The tap writes the static id first. The started Intent is then read from the shadow
        // without launching the activity.
        assertEquals("2", JokesCategoryAdapter.cat_id);
        assertEquals(ChangeJokesActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsOneCellPerCreation() throws Exception {
        // The pictures folder starts empty, so this first home screen has no cells. Files written
        // afterwards appear only in a home screen built later.
        assertEquals(0, home().rv_creation.getChildCount());
        for (String name : new String[]{"a.png", "b.png"}) {
            FileOutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name));
            // Writes valid PNG data so the drawable check below has a decodable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        First_TaptoStart_Activity home = home();
        assertEquals(2, home.rv_creation.getChildCount());
        assertNotNull(((ImageView) home.rv_creation.getChildAt(1)).getDrawable());
    }

    @Test
    public void jokesOfTheTappedCategoryShowInTurnAndWrap() {
        // Set directly instead of through a tap; the viewer reads it in onCreate during setup.
        JokesCategoryAdapter.cat_id = "3";
        ChangeJokesActivity jokes = Robolectric.buildActivity(ChangeJokesActivity.class).setup().get();
        String first = jokes.txt_joke.getText().toString();
        assertTrue(first.startsWith("डॉक्टर: रोज़"));
        jokes.btn_next.performClick();
        assertTrue(jokes.txt_joke.getText().toString().startsWith("डॉक्टर: नींद"));
        jokes.btn_next.performClick();
        // These two taps go from index 1 to 2 and then wrap to 0, which holds only if the category
        // has exactly three jokes.
        jokes.btn_next.performClick();
        assertEquals(first, jokes.txt_joke.getText().toString());
    }

    @Test
    public void prefManagerReportsFirstLaunchUntilFalseIsSaved() {
        // Robolectric clears preferences between tests, so a fresh run reports first launch.
        assertTrue(new PrefManager(app).isFirstTimeLaunch());
        new PrefManager(app).setFirstTimeLaunch(false);
        assertFalse(new PrefManager(app).isFirstTimeLaunch());
    }
}
