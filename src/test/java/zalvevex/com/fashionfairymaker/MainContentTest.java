/*
 * Drives MainContent through Robolectric as a user would: each test gets a freshly launched
 * activity from start(), taps views through tap(), and then reads the screen back. tap() clicks
 * and then drains the main Looper, so work posted by the click, such as the ad stub's load and
 * close, has run before the next check. Layers are identified by the resource id Robolectric
 * records for their background drawable. Saves are checked through the public Pictures folder and
 * the shadow ContentResolver's insert log, and interstitials through lines the ad stub logs under
 * the InterstitialAd tag.
 */
package zalvevex.com.fashionfairymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The editor's jobs, started as the launcher starts it, with the main Looper run after each tap. */
@RunWith(RobolectricTestRunner.class)
public class MainContentTest {

    /**
     * Every category panel; startup must hide all of them, and a category button must leave
     * exactly one showing.
     */
    private static final int[] PANELS = {R.id.BackgroundHolder, R.id.AHolder, R.id.BHolder,
            R.id.CHolder, R.id.DHolder, R.id.EHolder, R.id.FHolder, R.id.GHolder, R.id.HHolder,
            R.id.IHolder, R.id.JHolder, R.id.KHolder, R.id.LHolder, R.id.MHolder, R.id.NHolder};
    /**
     * Every drawing layer, Background first; OLayout, PLayout and QLayout have no panel, and the
     * tests see them filled as the pair of an item from another category, such as q01 with a01.
     */
    private static final int[] LAYERS = {R.id.Background, R.id.ALayout, R.id.BLayout,
            R.id.CLayout, R.id.DLayout, R.id.ELayout, R.id.FLayout, R.id.GLayout, R.id.HLayout,
            R.id.ILayout, R.id.JLayout, R.id.KLayout, R.id.LLayout, R.id.MLayout, R.id.NLayout,
            R.id.OLayout, R.id.PLayout, R.id.QLayout};

    /**
     * Rebuilt by start() before each test, so no tap carries over between tests.
     */
    private MainContent app;
    /**
     * Where a save is expected to land; the file-count checks expect it to hold nothing when a
     * test begins.
     */
    private File pictures;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume as a launch does, so layout
        // and the startup banner load have run before any test acts.
        app = Robolectric.buildActivity(MainContent.class).setup().get();
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Clicks and then runs everything queued on the main Looper; interstitialWaitsForAnAdToLoad
     * clicks without this to hold those posts back.
     */
    private void tap(int id) {
        app.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the drawable resource id a layer's background was created from; it expects a
     * background to be present, so empty layers are checked with assertNull instead.
     */
    private int shown(int layerId) {
        return shadowOf(app.findViewById(layerId).getBackground()).getCreatedFromResId();
    }

    /**
     * The ad stub logs one line under this tag each time show() finds a loaded ad, so this is the
     * number of interstitials shown so far.
     */
    private int adsShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    /**
     * Robolectric records each insert made through the activity's ContentResolver, in order,
     * instead of storing it.
     */
    private List<ShadowContentResolver.InsertStatement> mediaRows() {
        return shadowOf(app.getContentResolver()).getInsertStatements();
    }

    /**
     * Takes the activity as a parameter so it can also check the one that a reset starts.
     */
    private static void assertEmptyEditor(MainContent editor) {
        for (int layer : LAYERS) {
            assertNull(editor.findViewById(layer).getBackground());
        }
    }

    @Test
    public void startShowsEmptyEditorWithBanner() {
        for (int panel : PANELS) {
            assertEquals(View.GONE, app.findViewById(panel).getVisibility());
        }
        assertEmptyEditor(app);
        assertEquals(View.GONE, app.findViewById(R.id.s_popup).getVisibility());
        assertEquals(View.GONE, app.findViewById(R.id.r_popup).getVisibility());
        // The banner stub's loadAd leaves exactly one placeholder child, so one child means the
        // banner was loaded at startup.
        assertEquals(1, ((ViewGroup) app.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void categoryShowsOnlyItsPanel() {
        // Opening A and then N checks that a category button also hides the panel opened before
        // it.
        tap(R.id.AButton);
        tap(R.id.NButton);
        for (int panel : PANELS) {
            assertEquals(panel == R.id.NHolder ? View.VISIBLE : View.GONE,
                    app.findViewById(panel).getVisibility());
        }
    }

    @Test
    public void itemsDressTheirLayersAndPairs() {
        tap(R.id.a01);
        assertEquals(R.drawable.a01, shown(R.id.ALayout));
        assertEquals(R.drawable.q01, shown(R.id.QLayout));
        tap(R.id.a02);
        // a02 draws only its pair: ALayout is emptied rather than keeping a01.
        assertNull(app.findViewById(R.id.ALayout).getBackground());
        assertEquals(R.drawable.q02, shown(R.id.QLayout));

        tap(R.id.b03);
        assertEquals(R.drawable.o03, shown(R.id.OLayout));
        tap(R.id.f02);
        assertEquals(R.drawable.p02, shown(R.id.PLayout));
        // f01 after f02 sets FLayout and empties PLayout, so an item clears the pair layer that
        // the previous item filled.
        tap(R.id.f01);
        assertEquals(R.drawable.f01, shown(R.id.FLayout));
        assertNull(app.findViewById(R.id.PLayout).getBackground());

        tap(R.id.g03);
        // no_g empties GLayout after g03 filled it.
        tap(R.id.no_g);
        assertNull(app.findViewById(R.id.GLayout).getBackground());
    }

    @Test
    public void saveYesWritesPictureAndMediaRow() {
        tap(R.id.Bg02);
        tap(R.id.saveButton);
        assertEquals(View.VISIBLE, app.findViewById(R.id.s_popup).getVisibility());
        tap(R.id.s_yesButton);

        assertEquals(View.GONE, app.findViewById(R.id.s_popup).getVisibility());
        File[] files = pictures.listFiles();
        assertEquals(1, files.length);
        // Fairy, then eight digits, an underscore and six digits, the yyyyMMdd_HHmmss stamp the
        // failure test rebuilds; no extension is expected.
        assertTrue(files[0].getName(), files[0].getName().matches("Fairy\\d{8}_\\d{6}"));
        Bitmap picture = BitmapFactory.decodeFile(files[0].getPath());
        View content = app.findViewById(R.id.content);
        // The picture must have the size of the content view, not of the whole window.
        assertEquals(content.getWidth(), picture.getWidth());
        assertEquals(content.getHeight(), picture.getHeight());
        assertEquals(1, mediaRows().size());
        ContentValues row = mediaRows().get(0).getContentValues();
        // One row in the external images table, pointing at the file by absolute path, typed PNG
        // and stamped with a time taken.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaRows().get(0).getUri());
        assertEquals(files[0].getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertNotNull(row.getAsLong(MediaStore.Images.Media.DATE_TAKEN));
    }

    @Test
    public void saveNoAndWriteFailureInsertNoRow() {
        tap(R.id.saveButton);
        tap(R.id.s_noButton);
        assertEquals(View.GONE, app.findViewById(R.id.s_popup).getVisibility());
        // No closes the popup without writing anything.
        assertEquals(0, pictures.list().length);

        // The file can't be written: a directory stands at each name the save could take.
        long now = System.currentTimeMillis();
        // Blocking every stamp from one second before now to 59 seconds after covers whatever
        // second the save runs in, even if the clock moves on during the taps, so opening the file
        // always fails.
        for (int second = -1; second < 60; second++) {
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(now + second * 1000L));
            assertTrue(new File(pictures, "Fairy" + stamp).mkdir());
        }
        tap(R.id.saveButton);
        tap(R.id.s_yesButton);
        assertEquals(View.GONE, app.findViewById(R.id.s_popup).getVisibility());
        // A failed write must still close the popup and insert no media row.
        assertEquals(0, mediaRows().size());
    }

    @Test
    public void resetYesStartsFreshEditorAndNoHides() {
        tap(R.id.a01);
        tap(R.id.resetButton);
        assertEquals(View.VISIBLE, app.findViewById(R.id.r_popup).getVisibility());
        tap(R.id.r_noButton);
        assertEquals(View.GONE, app.findViewById(R.id.r_popup).getVisibility());

        tap(R.id.resetButton);
        tap(R.id.r_yesButton);
        Intent started = shadowOf(app.getApplication()).getNextStartedActivity();
        // Reset starts the activity again through this custom action, which must resolve back to
        // MainContent.
        assertEquals("android.intent.action.CONTENT", started.getAction());
        assertEquals(MainContent.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        // The activity built from that intent starts with every layer empty, though a01 was worn
        // before the reset.
        assertEmptyEditor(Robolectric.buildActivity(MainContent.class, started).setup().get());
    }

    @Test
    public void thirtiethCountedTapShowsInterstitial() {
        for (int i = 0; i < 29; i++) {
            tap(R.id.c01);
        }
        tap(R.id.saveButton);
        tap(R.id.s_noButton);
        tap(R.id.saveButton);
        tap(R.id.s_yesButton);
        // The four popup taps are not counted: 29 item taps come before e04, which is the 30th and
        // shows the ad.
        assertEquals(0, adsShown());
        tap(R.id.e04);
        assertEquals(1, adsShown());

        // The count starts again at 0, and a new ad has loaded for the next 30.
        for (int i = 0; i < 29; i++) {
            // Reset taps are counted: these 29 bring the count back to 29, so the AButton tap is
            // the 30th.
            tap(R.id.resetButton);
        }
        assertEquals(1, adsShown());
        tap(R.id.AButton);
        assertEquals(2, adsShown());
    }

    @Test
    public void interstitialWaitsForAnAdToLoad() {
        // Taps come faster than the next ad loads: the Looper runs only after the 60th.
        for (int i = 0; i < 60; i++) {
            // performClick alone queues the stub's close and reload but never runs them, so only
            // the ad loaded at startup can be shown.
            app.findViewById(R.id.d01).performClick();
        }
        // The 30th tap showed the startup ad; at the 60th no ad had loaded, so nothing more was
        // shown.
        assertEquals(1, adsShown());
        shadowOf(Looper.getMainLooper()).idle();
        // Running the queued close and reload shows nothing by itself; an ad is shown only on a
        // tap.
        assertEquals(1, adsShown());
        tap(R.id.d02);
        // The count was not spent at the 60th tap: once an ad has loaded, the very next tap shows
        // it.
        assertEquals(2, adsShown());
    }
}
