/*
 * Runs as a JUnit test so a maintainer can see what a sequence of taps does. It launches
 * MainContent, clicks each view named in the taps system property in order, draining the main
 * Looper after each click as MainContentTest's tap() does, and then prints a report. The report
 * reads the same sources the tests check: panel and popup visibility, layer drawables by entry
 * name, files in the Pictures folder, media rows, started activities, interstitial log lines and
 * the banner's child count. find() looks views up by id name at run time, so a name given in taps
 * does not have to exist.
 */
package zalvevex.com.fashionfairymaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher starts it, taps the views named in -Dtaps (view id names, in
 * order), then prints what the screen holds and writes a screenshot to target/screen.png.
 * Run it with: mvn -q test -Dtest=Start -Dtaps="AButton a01 saveButton s_yesButton"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Id names rather than R ids, so the report can print them and find() can look them up.
     */
    private static final String[] PANELS = {"BackgroundHolder", "AHolder", "BHolder", "CHolder",
            "DHolder", "EHolder", "FHolder", "GHolder", "HHolder", "IHolder", "JHolder", "KHolder",
            "LHolder", "MHolder", "NHolder"};
    private static final String[] LAYERS = {"Background", "ALayout", "BLayout", "CLayout",
            "DLayout", "ELayout", "FLayout", "GLayout", "HLayout", "ILayout", "JLayout", "KLayout",
            "LLayout", "MLayout", "NLayout", "OLayout", "PLayout", "QLayout"};

    @Test
    public void start() throws Exception {
        MainContent app = Robolectric.buildActivity(MainContent.class).setup().get();
        // A missing or empty property splits into one empty string, which the isEmpty check skips,
        // so the run reports only the startup state.
        for (String name : System.getProperty("taps", "").trim().split("\\s+")) {
            if (name.isEmpty()) {
                continue;
            }
            View view = find(app, name);
            // An unknown name is reported and skipped, so one mistyped name doesn't end the run.
            if (view == null) {
                System.out.println("no view named " + name + ", passed over");
                continue;
            }
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        for (String name : PANELS) {
            if (find(app, name).getVisibility() == View.VISIBLE) {
                System.out.println("open panel: " + name);
            }
        }
        for (String name : LAYERS) {
            Drawable drawable = find(app, name).getBackground();
            if (drawable != null) {
                // Turns the recorded resource id back into its entry name for printing, such as
                // a01.
                int id = shadowOf(drawable).getCreatedFromResId();
                System.out.println("layer " + name + ": " + app.getResources().getResourceEntryName(id));
            }
        }
        for (String name : new String[]{"s_popup", "r_popup"}) {
            if (find(app, name).getVisibility() == View.VISIBLE) {
                System.out.println("open popup: " + name);
            }
        }
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = pictures.listFiles();
        // listFiles gives null when the folder is missing or is not a directory; that counts as no
        // pictures.
        for (File file : files == null ? new File[0] : files) {
            System.out.println("picture file: " + file.getName() + ", " + file.length() + " bytes");
        }
        for (ShadowContentResolver.InsertStatement row
                : shadowOf(app.getContentResolver()).getInsertStatements()) {
            ContentValues values = row.getContentValues();
            System.out.println("media row: " + values.getAsString(MediaStore.MediaColumns.DATA)
                    + ", " + values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        }
        Intent started;
        // Drains the queue of started activities, printing each intent and the activity it
        // resolves to, such as the one a reset starts.
        while ((started = shadowOf(app.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("started: " + started.getAction() + " -> "
                    + app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            System.out.println("ad log: " + item.tag + ": " + item.msg);
        }
        ViewGroup banner = find(app, "adView");
        System.out.println("banner: " + banner.getChildCount() + " placeholder ad view(s)");

        // Uses the whole window's decor view, not just the content view that a save is sized to.
        Bitmap screen = MainContent.loadBitmapFromView(app.getWindow().getDecorView());
        // A relative path: the target folder must already exist under the working directory, or
        // opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /**
     * Resolves the name at run time; an id of 0 means no such name and gives null. The cast is
     * unchecked, so a view of another type than the caller expects fails only where it is used.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(MainContent app, String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id == 0 ? null : (T) app.findViewById(id);
    }
}
