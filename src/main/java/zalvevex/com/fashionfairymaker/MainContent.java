/*
 * Runs a dress-up picture screen in which each clothing or scenery layer is a LinearLayout whose
 * background drawable is swapped when the user taps a thumbnail. Tapping a category button first
 * hides all fifteen thumbnail holders through generalVisibilityGone and then shows that category's
 * holder, so these handlers leave at most one holder open at a time. Item handlers set one layer's
 * drawable, and sometimes set or clear a companion layer as well. Category, item and reset taps
 * all pass through addinganddisplaying, which raises the shared counter and may show a full-screen
 * ad. Save renders the `content` view into a PNG in the public Pictures folder and registers it
 * with MediaStore, and reset starts another activity by action string and finishes this one.
 */
package zalvevex.com.fashionfairymaker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The outfit itself is held only in the views' backgrounds. The two fields hold the ad object and
 * the tap count, and nothing here writes the choices anywhere else.
 */
public class MainContent extends Activity {

    /**
     * Created once in onCreate and then used by loadInterstitial, displayInterstitial and the
     * close listener, so neither helper may run before onCreate has assigned it.
     */
    private InterstitialAd interstitial;
    /**
     * Counts qualifying taps since the last ad was shown. It is an instance field that starts at
     * zero, so every new instance of this activity begins counting again from nothing.
     */
    private int counter = 0;

    /**
     * Inflates the layout, starts both ads, looks up every view once, and attaches one anonymous
     * click listener per button. The listeners capture final local references, so the lookups here
     * happen only once and not on each tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, including the one inside
        // generalVisibilityGone, because each lookup returns null until the layout is inflated.
        setContentView(R.layout.content_main);
        // Starts with every thumbnail holder hidden, whatever visibility the layout file gives
        // them, so the user sees only the picture and the category buttons until a category is
        // chosen.
        generalVisibilityGone();

        // The banner is requested once per creation and is not reloaded anywhere else in this
        // class.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        // Passes the activity as the context and keeps it in the field so the later load and show
        // calls reach the same ad object.
        interstitial = new InterstitialAd(MainContent.this);
        // The unit ID is set before the first loadAd request, because the SDK needs it to know
        // which ad to fetch.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // Begin loading your interstitial.
        loadInterstitial();


        // Each time the user dismisses a shown interstitial, a new one starts loading, so isLoaded
        // can be true again by the time the counter next reaches the threshold.
        interstitial.setAdListener(new AdListener() {

            @Override

            public void onAdClosed() {

                loadInterstitial();

            }

        });

        // Root of the saved picture. Its drawing, together with its children, is what the save
        // confirmation turns into the PNG.
        final RelativeLayout content = (RelativeLayout)findViewById(R.id.content);

        // Each of these layouts is one drawable layer of the figure or scene. Handlers change only
        // their backgrounds and never their size, order or visibility.
        final LinearLayout backgroundLayout = (LinearLayout)findViewById(R.id.Background);
        final LinearLayout aLayout = (LinearLayout)findViewById(R.id.ALayout);
        final LinearLayout bLayout = (LinearLayout)findViewById(R.id.BLayout);
        final LinearLayout cLayout = (LinearLayout)findViewById(R.id.CLayout);
        final LinearLayout dLayout = (LinearLayout)findViewById(R.id.DLayout);
        final LinearLayout eLayout = (LinearLayout)findViewById(R.id.ELayout);
        final LinearLayout fLayout = (LinearLayout)findViewById(R.id.FLayout);
        final LinearLayout gLayout = (LinearLayout)findViewById(R.id.GLayout);
        final LinearLayout hLayout = (LinearLayout)findViewById(R.id.HLayout);
        final LinearLayout iLayout = (LinearLayout)findViewById(R.id.ILayout);
        final LinearLayout jLayout = (LinearLayout)findViewById(R.id.JLayout);
        final LinearLayout kLayout = (LinearLayout)findViewById(R.id.KLayout);
        final LinearLayout lLayout = (LinearLayout)findViewById(R.id.LLayout);
        final LinearLayout mLayout = (LinearLayout)findViewById(R.id.MLayout);
        final LinearLayout nLayout = (LinearLayout)findViewById(R.id.NLayout);
        // The O, P and Q layers have no category or thumbnail buttons of their own. They change
        // only as companions of the B, F and A items, and they are always set in the same handler
        // as the main layer.
        final LinearLayout oLayout = (LinearLayout)findViewById(R.id.OLayout);
        final LinearLayout pLayout = (LinearLayout)findViewById(R.id.PLayout);
        final LinearLayout qLayout = (LinearLayout)findViewById(R.id.QLayout);

        // Two confirmation overlays, one for saving and one for resetting. Each is shown by its
        // trigger button and hidden by its own yes and no buttons.
        final RelativeLayout sPopup = (RelativeLayout)findViewById(R.id.s_popup);
        final RelativeLayout rPopup = (RelativeLayout)findViewById(R.id.r_popup);

        // One button per thumbnail holder: the background plus A through N, fifteen in all. That
        // matches the fifteen holders that generalVisibilityGone hides.
        final ImageButton backgroundButton = (ImageButton)findViewById(R.id.BackgroundButton);
        final ImageButton aButton = (ImageButton)findViewById(R.id.AButton);
        final ImageButton bButton = (ImageButton)findViewById(R.id.BButton);
        final ImageButton cButton = (ImageButton)findViewById(R.id.CButton);
        final ImageButton dButton = (ImageButton)findViewById(R.id.DButton);
        final ImageButton eButton = (ImageButton)findViewById(R.id.EButton);
        final ImageButton fButton = (ImageButton)findViewById(R.id.FButton);
        final ImageButton gButton = (ImageButton)findViewById(R.id.GButton);
        final ImageButton hButton = (ImageButton)findViewById(R.id.HButton);
        final ImageButton iButton = (ImageButton)findViewById(R.id.IButton);
        final ImageButton jButton = (ImageButton)findViewById(R.id.JButton);
        final ImageButton kButton = (ImageButton)findViewById(R.id.KButton);
        final ImageButton lButton = (ImageButton)findViewById(R.id.LButton);
        final ImageButton mButton = (ImageButton)findViewById(R.id.MButton);
        final ImageButton nButton = (ImageButton)findViewById(R.id.NButton);

        // The save button only opens the prompt. The actual write happens in the yes handler, and
        // no only closes the prompt.
        final ImageButton saveButton = (ImageButton)findViewById(R.id.saveButton);
        final ImageButton s_yes = (ImageButton)findViewById(R.id.s_yesButton);
        final ImageButton s_no = (ImageButton)findViewById(R.id.s_noButton);

        // Same three-button pattern as saving, but here yes leaves this screen entirely.
        final ImageButton resetButton = (ImageButton)findViewById(R.id.resetButton);
        final ImageButton r_yes = (ImageButton)findViewById(R.id.r_yesButton);
        final ImageButton r_no = (ImageButton)findViewById(R.id.r_noButton);

        // Twenty scenery thumbnails, each setting backgroundLayout to the drawable with the
        // matching number.
        final ImageButton bg01 = (ImageButton)findViewById(R.id.Bg01);
        final ImageButton bg02 = (ImageButton)findViewById(R.id.Bg02);
        final ImageButton bg03 = (ImageButton)findViewById(R.id.Bg03);
        final ImageButton bg04 = (ImageButton)findViewById(R.id.Bg04);
        final ImageButton bg05 = (ImageButton)findViewById(R.id.Bg05);
        final ImageButton bg06 = (ImageButton)findViewById(R.id.Bg06);
        final ImageButton bg07 = (ImageButton)findViewById(R.id.Bg07);
        final ImageButton bg08 = (ImageButton)findViewById(R.id.Bg08);
        final ImageButton bg09 = (ImageButton)findViewById(R.id.Bg09);
        final ImageButton bg10 = (ImageButton)findViewById(R.id.Bg10);
        final ImageButton bg11 = (ImageButton)findViewById(R.id.Bg11);
        final ImageButton bg12 = (ImageButton)findViewById(R.id.Bg12);
        final ImageButton bg13 = (ImageButton)findViewById(R.id.Bg13);
        final ImageButton bg14 = (ImageButton)findViewById(R.id.Bg14);
        final ImageButton bg15 = (ImageButton)findViewById(R.id.Bg15);
        final ImageButton bg16 = (ImageButton)findViewById(R.id.Bg16);
        final ImageButton bg17 = (ImageButton)findViewById(R.id.Bg17);
        final ImageButton bg18 = (ImageButton)findViewById(R.id.Bg18);
        final ImageButton bg19 = (ImageButton)findViewById(R.id.Bg19);
        final ImageButton bg20 = (ImageButton)findViewById(R.id.Bg20);

        // Nine items for the A layer. Every one also sets the Q layer, but a02, a03 and a08 clear
        // A instead of drawing on it.
        final ImageButton a01 = (ImageButton)findViewById(R.id.a01);
        final ImageButton a02 = (ImageButton)findViewById(R.id.a02);
        final ImageButton a03 = (ImageButton)findViewById(R.id.a03);
        final ImageButton a04 = (ImageButton)findViewById(R.id.a04);
        final ImageButton a05 = (ImageButton)findViewById(R.id.a05);
        final ImageButton a06 = (ImageButton)findViewById(R.id.a06);
        final ImageButton a07 = (ImageButton)findViewById(R.id.a07);
        final ImageButton a08 = (ImageButton)findViewById(R.id.a08);
        final ImageButton a09 = (ImageButton)findViewById(R.id.a09);

        // Six items for the B layer, each paired with the O drawable of the same number.
        final ImageButton b01 = (ImageButton)findViewById(R.id.b01);
        final ImageButton b02 = (ImageButton)findViewById(R.id.b02);
        final ImageButton b03 = (ImageButton)findViewById(R.id.b03);
        final ImageButton b04 = (ImageButton)findViewById(R.id.b04);
        final ImageButton b05 = (ImageButton)findViewById(R.id.b05);
        final ImageButton b06 = (ImageButton)findViewById(R.id.b06);

        final ImageButton c01 = (ImageButton)findViewById(R.id.c01);
        final ImageButton c02 = (ImageButton)findViewById(R.id.c02);
        final ImageButton c03 = (ImageButton)findViewById(R.id.c03);
        final ImageButton c04 = (ImageButton)findViewById(R.id.c04);
        final ImageButton c05 = (ImageButton)findViewById(R.id.c05);

        final ImageButton d01 = (ImageButton)findViewById(R.id.d01);
        final ImageButton d02 = (ImageButton)findViewById(R.id.d02);
        final ImageButton d03 = (ImageButton)findViewById(R.id.d03);
        final ImageButton d04 = (ImageButton)findViewById(R.id.d04);
        final ImageButton d05 = (ImageButton)findViewById(R.id.d05);
        final ImageButton d06 = (ImageButton)findViewById(R.id.d06);
        final ImageButton d07 = (ImageButton)findViewById(R.id.d07);
        final ImageButton d08 = (ImageButton)findViewById(R.id.d08);
        final ImageButton d09 = (ImageButton)findViewById(R.id.d09);
        final ImageButton d10 = (ImageButton)findViewById(R.id.d10);
        final ImageButton d11 = (ImageButton)findViewById(R.id.d11);
        final ImageButton d12 = (ImageButton)findViewById(R.id.d12);
        final ImageButton d13 = (ImageButton)findViewById(R.id.d13);

        final ImageButton e01 = (ImageButton)findViewById(R.id.e01);
        final ImageButton e02 = (ImageButton)findViewById(R.id.e02);
        final ImageButton e03 = (ImageButton)findViewById(R.id.e03);
        final ImageButton e04 = (ImageButton)findViewById(R.id.e04);
        final ImageButton e05 = (ImageButton)findViewById(R.id.e05);
        final ImageButton e06 = (ImageButton)findViewById(R.id.e06);
        final ImageButton e07 = (ImageButton)findViewById(R.id.e07);
        final ImageButton e08 = (ImageButton)findViewById(R.id.e08);
        final ImageButton e09 = (ImageButton)findViewById(R.id.e09);
        final ImageButton e10 = (ImageButton)findViewById(R.id.e10);

        // Ten items for the F layer. Only f02, f05, f07 and f10 give the P layer a drawable, and
        // the other six clear it.
        final ImageButton f01 = (ImageButton)findViewById(R.id.f01);
        final ImageButton f02 = (ImageButton)findViewById(R.id.f02);
        final ImageButton f03 = (ImageButton)findViewById(R.id.f03);
        final ImageButton f04 = (ImageButton)findViewById(R.id.f04);
        final ImageButton f05 = (ImageButton)findViewById(R.id.f05);
        final ImageButton f06 = (ImageButton)findViewById(R.id.f06);
        final ImageButton f07 = (ImageButton)findViewById(R.id.f07);
        final ImageButton f08 = (ImageButton)findViewById(R.id.f08);
        final ImageButton f09 = (ImageButton)findViewById(R.id.f09);
        final ImageButton f10 = (ImageButton)findViewById(R.id.f10);

        final ImageButton g01 = (ImageButton)findViewById(R.id.g01);
        final ImageButton g02 = (ImageButton)findViewById(R.id.g02);
        final ImageButton g03 = (ImageButton)findViewById(R.id.g03);
        final ImageButton g04 = (ImageButton)findViewById(R.id.g04);
        final ImageButton g05 = (ImageButton)findViewById(R.id.g05);
        final ImageButton g06 = (ImageButton)findViewById(R.id.g06);
        final ImageButton g07 = (ImageButton)findViewById(R.id.g07);
        final ImageButton g08 = (ImageButton)findViewById(R.id.g08);
        // Each "no_" button clears its layer by passing 0 as the resource. This exists for the G,
        // H, J, K, L, M and N layers only.
        final ImageButton no_g = (ImageButton)findViewById(R.id.no_g);

        final ImageButton h01 = (ImageButton)findViewById(R.id.h01);
        final ImageButton h02 = (ImageButton)findViewById(R.id.h02);
        final ImageButton h03 = (ImageButton)findViewById(R.id.h03);
        final ImageButton h04 = (ImageButton)findViewById(R.id.h04);
        final ImageButton h05 = (ImageButton)findViewById(R.id.h05);
        final ImageButton h06 = (ImageButton)findViewById(R.id.h06);
        final ImageButton h07 = (ImageButton)findViewById(R.id.h07);
        final ImageButton h08 = (ImageButton)findViewById(R.id.h08);
        final ImageButton h09 = (ImageButton)findViewById(R.id.h09);
        final ImageButton h10 = (ImageButton)findViewById(R.id.h10);
        final ImageButton no_h = (ImageButton)findViewById(R.id.no_h);

        final ImageButton i01 = (ImageButton)findViewById(R.id.i01);
        final ImageButton i02 = (ImageButton)findViewById(R.id.i02);
        final ImageButton i03 = (ImageButton)findViewById(R.id.i03);
        final ImageButton i04 = (ImageButton)findViewById(R.id.i04);
        final ImageButton i05 = (ImageButton)findViewById(R.id.i05);
        final ImageButton i06 = (ImageButton)findViewById(R.id.i06);
        final ImageButton i07 = (ImageButton)findViewById(R.id.i07);
        final ImageButton i08 = (ImageButton)findViewById(R.id.i08);
        final ImageButton i09 = (ImageButton)findViewById(R.id.i09);
        final ImageButton i10 = (ImageButton)findViewById(R.id.i10);
        final ImageButton i11 = (ImageButton)findViewById(R.id.i11);

        final ImageButton j01 = (ImageButton)findViewById(R.id.j01);
        final ImageButton j02 = (ImageButton)findViewById(R.id.j02);
        final ImageButton j03 = (ImageButton)findViewById(R.id.j03);
        final ImageButton j04 = (ImageButton)findViewById(R.id.j04);
        final ImageButton j05 = (ImageButton)findViewById(R.id.j05);
        final ImageButton j06 = (ImageButton)findViewById(R.id.j06);
        final ImageButton j07 = (ImageButton)findViewById(R.id.j07);
        final ImageButton j08 = (ImageButton)findViewById(R.id.j08);
        final ImageButton j09 = (ImageButton)findViewById(R.id.j09);
        final ImageButton j10 = (ImageButton)findViewById(R.id.j10);
        final ImageButton j11 = (ImageButton)findViewById(R.id.j11);
        final ImageButton no_j = (ImageButton)findViewById(R.id.no_j);

        final ImageButton k01 = (ImageButton)findViewById(R.id.k01);
        final ImageButton k02 = (ImageButton)findViewById(R.id.k02);
        final ImageButton k03 = (ImageButton)findViewById(R.id.k03);
        final ImageButton k04 = (ImageButton)findViewById(R.id.k04);
        final ImageButton k05 = (ImageButton)findViewById(R.id.k05);
        final ImageButton k06 = (ImageButton)findViewById(R.id.k06);
        final ImageButton k07 = (ImageButton)findViewById(R.id.k07);
        final ImageButton k08 = (ImageButton)findViewById(R.id.k08);
        final ImageButton k09 = (ImageButton)findViewById(R.id.k09);
        final ImageButton no_k = (ImageButton)findViewById(R.id.no_k);

        final ImageButton l01 = (ImageButton)findViewById(R.id.l01);
        final ImageButton l02 = (ImageButton)findViewById(R.id.l02);
        final ImageButton l03 = (ImageButton)findViewById(R.id.l03);
        final ImageButton l04 = (ImageButton)findViewById(R.id.l04);
        final ImageButton l05 = (ImageButton)findViewById(R.id.l05);
        final ImageButton l06 = (ImageButton)findViewById(R.id.l06);
        final ImageButton l07 = (ImageButton)findViewById(R.id.l07);
        final ImageButton l08 = (ImageButton)findViewById(R.id.l08);
        final ImageButton l09 = (ImageButton)findViewById(R.id.l09);
        final ImageButton no_l = (ImageButton)findViewById(R.id.no_l);

        final ImageButton m01 = (ImageButton)findViewById(R.id.m01);
        final ImageButton m02 = (ImageButton)findViewById(R.id.m02);
        final ImageButton m03 = (ImageButton)findViewById(R.id.m03);
        final ImageButton m04 = (ImageButton)findViewById(R.id.m04);
        final ImageButton no_m = (ImageButton)findViewById(R.id.no_m);

        final ImageButton n01 = (ImageButton)findViewById(R.id.n01);
        final ImageButton n02 = (ImageButton)findViewById(R.id.n02);
        final ImageButton n03 = (ImageButton)findViewById(R.id.n03);
        final ImageButton n04 = (ImageButton)findViewById(R.id.n04);
        final ImageButton n05 = (ImageButton)findViewById(R.id.n05);
        final ImageButton n06 = (ImageButton)findViewById(R.id.n06);
        final ImageButton n07 = (ImageButton)findViewById(R.id.n07);
        final ImageButton n08 = (ImageButton)findViewById(R.id.n08);
        final ImageButton no_n = (ImageButton)findViewById(R.id.no_n);


        // Template for all fifteen category handlers: hide every holder, show this one, then count
        // the tap. The order matters, because showing first would let generalVisibilityGone hide
        // the holder that was just opened.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                // The holder is looked up again on each click rather than captured. The ID here
                // must be one of those that generalVisibilityGone hides, or earlier holders would
                // stay open beside it.
                LinearLayout backgroundHolder = (LinearLayout)findViewById(R.id.BackgroundHolder);
                backgroundHolder.setVisibility(View.VISIBLE);
                // Category taps count toward the interstitial threshold just as item taps do, so
                // browsing without choosing still brings the ad closer.
                addinganddisplaying();
            }
        });

        // A-layer category. It reveals the A thumbnails, whose handlers also change the Q layer.
        aButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout aHolder = (LinearLayout)findViewById(R.id.AHolder);
                aHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        // B-layer category. Items chosen from its holder also set the O layer.
        bButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout bHolder = (LinearLayout)findViewById(R.id.BHolder);
                bHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        cButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout cHolder = (LinearLayout)findViewById(R.id.CHolder);
                cHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        dButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout dHolder = (LinearLayout)findViewById(R.id.DHolder);
                dHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        eButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout eHolder = (LinearLayout)findViewById(R.id.EHolder);
                eHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        // F-layer category. Items chosen from its holder set or clear the P layer.
        fButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout fHolder = (LinearLayout)findViewById(R.id.FHolder);
                fHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        gButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout gHolder = (LinearLayout)findViewById(R.id.GHolder);
                gHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        hButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout hHolder = (LinearLayout)findViewById(R.id.HHolder);
                hHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        iButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout iHolder = (LinearLayout)findViewById(R.id.IHolder);
                iHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        jButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout jHolder = (LinearLayout)findViewById(R.id.JHolder);
                jHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        kButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout kHolder = (LinearLayout)findViewById(R.id.KHolder);
                kHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        lButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout lHolder = (LinearLayout)findViewById(R.id.LHolder);
                lHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout mHolder = (LinearLayout)findViewById(R.id.MHolder);
                mHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        // Last category button. Adding a new category means adding a button, a holder, one of
        // these handlers and a line in generalVisibilityGone.
        nButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generalVisibilityGone();
                LinearLayout nHolder = (LinearLayout)findViewById(R.id.NHolder);
                nHolder.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        // Shows the save prompt without touching the counter, so opening or cancelling a save
        // never triggers an ad.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sPopup.setVisibility(View.VISIBLE);
            }
        });

        // Confirmed save: hides the prompt, writes the picture to disk, then adds a gallery entry.
        // When the write fails, the IOException path below runs instead and no entry is added.
        s_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is hidden before the snapshot, so if `content` happens to draw it, it
                // will not appear in the image, because GONE children are skipped when drawing.
                sPopup.setVisibility(View.GONE);

                // The pattern gives eight date digits, an underscore and six time digits in the
                // device's default time zone. Two saves within the same second therefore get the
                // same name, and the second overwrites the first.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // The file goes directly in the shared Pictures directory with the "Fairy" prefix
                // and the stamp, and no extension is added. The directory must already exist for
                // the stream below to open.
                File galery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Fairy" + timeStamp);
                FileOutputStream out = null;
                try {

                    // Creates the file, or empties an existing one. A missing directory or lack of
                    // storage permission raises FileNotFoundException, which is an IOException and
                    // so lands in the catch below.
                    out = new FileOutputStream(galery);
                    // Renders the view at its current on-screen size. A view that has not yet been
                    // laid out has zero width or height, which Bitmap.createBitmap rejects with an
                    // unchecked exception.
                    Bitmap loadedBitmap = loadBitmapFromView(content);
                    // PNG is lossless, so the quality value of 100 is ignored for this format. The
                    // MIME type given in addImageToGallery assumes this format, and both must
                    // change together.
                    loadedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // Flushing and closing before registering means the file is complete on disk
                    // by the time MediaStore is told about it.
                    out.flush();
                    out.close();

                    // Runs only after a write with no error, passing the absolute path so the
                    // gallery row points at this exact file.
                    addImageToGallery(galery.getAbsolutePath(), MainContent.this);
                } catch (IOException e) {
                    // Any write failure ends here. The stack trace is printed, the user is told, no
                    // gallery entry is made, and the prompt stays hidden.
                    e.printStackTrace();
                    Toast.makeText(MainContent.this, "The picture could not be saved.", Toast.LENGTH_LONG).show();
                } finally {
                    // Closes the stream on every path, so a failed save leaves no file handle open.
                    // After the close above, a second one does nothing.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        });

        // Cancels the save with no side effects: no file, no counter change.
        s_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sPopup.setVisibility(View.GONE);
            }
        });

        // Showing the reset prompt also counts as a qualifying tap, unlike the save button, so an
        // interstitial can appear at the same moment as the prompt.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rPopup.setVisibility(View.VISIBLE);
                addinganddisplaying();
            }
        });

        // The reset prompt is not hidden here, because the activity finishes and takes its views
        // with it.
        r_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts whichever activity declares this action string in an intent filter. If
                // none does, startActivity throws ActivityNotFoundException. This activity is then
                // finished, so Back does not return to the outfit before the reset.
                Intent intent = new Intent("android.intent.action.CONTENT");
                startActivity(intent);
                finish();
            }
        });

        // Declining the reset only closes the overlay and leaves every layer as it was.
        r_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rPopup.setVisibility(View.GONE);
            }
        });



        // Template for all twenty scenery handlers: replace the background layer's drawable, then
        // count the tap. The previous drawable is simply replaced, so there is no undo.
        bg01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg01);
                addinganddisplaying();
            }
        });

        bg02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg02);
                addinganddisplaying();
            }
        });

        bg03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg03);
                addinganddisplaying();
            }
        });

        bg04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg04);
                addinganddisplaying();
            }
        });

        bg05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg05);
                addinganddisplaying();
            }
        });

        bg06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg06);
                addinganddisplaying();
            }
        });

        bg07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg07);
                addinganddisplaying();
            }
        });

        bg08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg08);
                addinganddisplaying();
            }
        });

        bg09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg09);
                addinganddisplaying();
            }
        });

        bg10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg10);
                addinganddisplaying();
            }
        });

        bg11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg11);
                addinganddisplaying();
            }
        });

        bg12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg12);
                addinganddisplaying();
            }
        });

        bg13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg13);
                addinganddisplaying();
            }
        });

        bg14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg14);
                addinganddisplaying();
            }
        });

        bg15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg15);
                addinganddisplaying();
            }
        });

        bg16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg16);
                addinganddisplaying();
            }
        });

        bg17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg17);
                addinganddisplaying();
            }
        });

        bg18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg18);
                addinganddisplaying();
            }
        });

        bg19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg19);
                addinganddisplaying();
            }
        });

        // Last scenery option. A new one needs a thumbnail in the layout, a drawable and one more
        // handler in this same form.
        bg20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.setBackgroundResource(R.drawable.bg20);
                addinganddisplaying();
            }
        });

        // A items change two layers together. a01 sets both A and Q to their number-01 drawables.
        a01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLayout.setBackgroundResource(R.drawable.a01);
                qLayout.setBackgroundResource(R.drawable.q01);
                addinganddisplaying();
            }
        });

        a02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing 0 removes the A layer's background, so only Q shows for this item. The
                // same happens for a03 and a08.
                aLayout.setBackgroundResource(0);
                qLayout.setBackgroundResource(R.drawable.q02);
                addinganddisplaying();
            }
        });

        a03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLayout.setBackgroundResource(0);
                qLayout.setBackgroundResource(R.drawable.q03);
                addinganddisplaying();
            }
        });

        a04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLayout.setBackgroundResource(R.drawable.a04);
                qLayout.setBackgroundResource(R.drawable.q04);
                addinganddisplaying();
            }
        });

        a05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLayout.setBackgroundResource(R.drawable.a05);
                qLayout.setBackgroundResource(R.drawable.q05);
                addinganddisplaying();
            }
        });

        a06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLayout.setBackgroundResource(R.drawable.a06);
                qLayout.setBackgroundResource(R.drawable.q06);
                addinganddisplaying();
            }
        });

        a07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLayout.setBackgroundResource(R.drawable.a07);
                qLayout.setBackgroundResource(R.drawable.q07);
                addinganddisplaying();
            }
        });

        a08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLayout.setBackgroundResource(0);
                qLayout.setBackgroundResource(R.drawable.q08);
                addinganddisplaying();
            }
        });

        // Last A item. Like the others, it sets Q in the same tap, so A and Q never come from
        // different items.
        a09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLayout.setBackgroundResource(R.drawable.a09);
                qLayout.setBackgroundResource(R.drawable.q09);
                addinganddisplaying();
            }
        });

        // B items always set both B and O to the drawables of the same number. Neither layer is
        // ever cleared.
        b01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bLayout.setBackgroundResource(R.drawable.b01);
                oLayout.setBackgroundResource(R.drawable.o01);
                addinganddisplaying();
            }
        });

        b02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bLayout.setBackgroundResource(R.drawable.b02);
                oLayout.setBackgroundResource(R.drawable.o02);
                addinganddisplaying();
            }
        });

        b03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bLayout.setBackgroundResource(R.drawable.b03);
                oLayout.setBackgroundResource(R.drawable.o03);
                addinganddisplaying();
            }
        });

        b04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bLayout.setBackgroundResource(R.drawable.b04);
                oLayout.setBackgroundResource(R.drawable.o04);
                addinganddisplaying();
            }
        });

        b05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bLayout.setBackgroundResource(R.drawable.b05);
                oLayout.setBackgroundResource(R.drawable.o05);
                addinganddisplaying();
            }
        });

        b06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bLayout.setBackgroundResource(R.drawable.b06);
                oLayout.setBackgroundResource(R.drawable.o06);
                addinganddisplaying();
            }
        });

        // C items only replace the C layer. There is no companion layer and no option to clear it.
        c01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLayout.setBackgroundResource(R.drawable.c01);
                addinganddisplaying();
            }
        });

        c02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLayout.setBackgroundResource(R.drawable.c02);
                addinganddisplaying();
            }
        });

        c03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLayout.setBackgroundResource(R.drawable.c03);
                addinganddisplaying();
            }
        });

        c04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLayout.setBackgroundResource(R.drawable.c04);
                addinganddisplaying();
            }
        });

        c05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cLayout.setBackgroundResource(R.drawable.c05);
                addinganddisplaying();
            }
        });

        // Thirteen D items, the largest item set, each replacing only the D layer.
        d01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d01);
                addinganddisplaying();
            }
        });

        d02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d02);
                addinganddisplaying();
            }
        });

        d03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d03);
                addinganddisplaying();
            }
        });

        d04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d04);
                addinganddisplaying();
            }
        });

        d05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d05);
                addinganddisplaying();
            }
        });

        d06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d06);
                addinganddisplaying();
            }
        });

        d07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d07);
                addinganddisplaying();
            }
        });

        d08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d08);
                addinganddisplaying();
            }
        });

        d09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d09);
                addinganddisplaying();
            }
        });

        d10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d10);
                addinganddisplaying();
            }
        });

        d11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d11);
                addinganddisplaying();
            }
        });

        d12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d12);
                addinganddisplaying();
            }
        });

        d13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dLayout.setBackgroundResource(R.drawable.d13);
                addinganddisplaying();
            }
        });

        // E items replace the E layer and count the tap. e04 below does the same steps inline.
        e01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e01);
                addinganddisplaying();
            }
        });

        e02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e02);
                addinganddisplaying();
            }
        });

        e03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e03);
                addinganddisplaying();
            }
        });

        // Calls the same two steps that addinganddisplaying performs, so this tap counts exactly
        // like the others.
        e04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e04);
                counter++;
                displayInterstitial();
            }
        });

        e05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e05);
                addinganddisplaying();
            }
        });

        e06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e06);
                addinganddisplaying();
            }
        });

        e07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e07);
                addinganddisplaying();
            }
        });

        e08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e08);
                addinganddisplaying();
            }
        });

        e09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e09);
                addinganddisplaying();
            }
        });

        e10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eLayout.setBackgroundResource(R.drawable.e10);
                addinganddisplaying();
            }
        });

        // f01 clears P with 0, so a P drawable left by an earlier F item disappears. The same
        // happens for f03, f04, f06, f08 and f09.
        f01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f01);
                pLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        f02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f02);
                // One of the four F items that carry a P drawable. Choosing any of the other six
                // afterwards clears it again.
                pLayout.setBackgroundResource(R.drawable.p02);
                addinganddisplaying();
            }
        });

        f03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f03);
                pLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        f04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f04);
                pLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        f05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f05);
                pLayout.setBackgroundResource(R.drawable.p05);
                addinganddisplaying();
            }
        });

        f06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f06);
                pLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        f07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f07);
                pLayout.setBackgroundResource(R.drawable.p07);
                addinganddisplaying();
            }
        });

        f08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f08);
                pLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        f09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f09);
                pLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        f10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fLayout.setBackgroundResource(R.drawable.f10);
                pLayout.setBackgroundResource(R.drawable.p10);
                addinganddisplaying();
            }
        });

        // G items set the G layer, and no_g below clears it.
        g01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(R.drawable.g01);
                addinganddisplaying();
            }
        });

        g02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(R.drawable.g02);
                addinganddisplaying();
            }
        });

        g03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(R.drawable.g03);
                addinganddisplaying();
            }
        });

        g04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(R.drawable.g04);
                addinganddisplaying();
            }
        });

        g05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(R.drawable.g05);
                addinganddisplaying();
            }
        });

        g06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(R.drawable.g06);
                addinganddisplaying();
            }
        });

        g07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(R.drawable.g07);
                addinganddisplaying();
            }
        });

        g08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(R.drawable.g08);
                addinganddisplaying();
            }
        });

        // Clearing a layer still counts as a tap toward the interstitial.
        no_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        // H items set the H layer, and no_h below clears it.
        h01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h01);
                addinganddisplaying();
            }
        });

        h02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h02);
                addinganddisplaying();
            }
        });

        h03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h03);
                addinganddisplaying();
            }
        });

        h04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h04);
                addinganddisplaying();
            }
        });

        h05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h05);
                addinganddisplaying();
            }
        });

        h06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h06);
                addinganddisplaying();
            }
        });

        h07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h07);
                addinganddisplaying();
            }
        });

        h08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h08);
                addinganddisplaying();
            }
        });

        h09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h09);
                addinganddisplaying();
            }
        });

        h10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(R.drawable.h10);
                addinganddisplaying();
            }
        });

        // Empties the H layer by passing 0 as the resource.
        no_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        i01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i01);
                addinganddisplaying();
            }
        });

        i02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i02);
                addinganddisplaying();
            }
        });

        i03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i03);
                addinganddisplaying();
            }
        });

        i04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i04);
                addinganddisplaying();
            }
        });

        i05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i05);
                addinganddisplaying();
            }
        });

        i06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i06);
                addinganddisplaying();
            }
        });

        i07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i07);
                addinganddisplaying();
            }
        });

        i08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i08);
                addinganddisplaying();
            }
        });

        i09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i09);
                addinganddisplaying();
            }
        });

        i10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i10);
                addinganddisplaying();
            }
        });

        i11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iLayout.setBackgroundResource(R.drawable.i11);
                addinganddisplaying();
            }
        });

        // Eleven J items, each replacing only the J layer. no_j below clears it.
        j01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j01);
                addinganddisplaying();
            }
        });

        j02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j02);
                addinganddisplaying();
            }
        });

        j03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j03);
                addinganddisplaying();
            }
        });

        j04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j04);
                addinganddisplaying();
            }
        });

        j05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j05);
                addinganddisplaying();
            }
        });

        j06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j06);
                addinganddisplaying();
            }
        });

        j07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j07);
                addinganddisplaying();
            }
        });

        j08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j08);
                addinganddisplaying();
            }
        });

        j09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j09);
                addinganddisplaying();
            }
        });

        j10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j10);
                addinganddisplaying();
            }
        });

        j11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(R.drawable.j11);
                addinganddisplaying();
            }
        });

        // Empties the J layer with 0 and counts the tap.
        no_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        // K items set the K layer, and no_k below clears it.
        k01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k01);
                addinganddisplaying();
            }
        });

        k02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k02);
                addinganddisplaying();
            }
        });

        k03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k03);
                addinganddisplaying();
            }
        });

        k04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k04);
                addinganddisplaying();
            }
        });

        k05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k05);
                addinganddisplaying();
            }
        });

        k06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k06);
                addinganddisplaying();
            }
        });

        k07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k07);
                addinganddisplaying();
            }
        });

        k08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k08);
                addinganddisplaying();
            }
        });

        k09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(R.drawable.k09);
                addinganddisplaying();
            }
        });

        // Empties the K layer with 0 and counts the tap.
        no_k.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        // L items set the L layer, and no_l below clears it.
        l01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l01);
                addinganddisplaying();
            }
        });

        l02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l02);
                addinganddisplaying();
            }
        });

        l03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l03);
                addinganddisplaying();
            }
        });

        l04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l04);
                addinganddisplaying();
            }
        });

        l05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l05);
                addinganddisplaying();
            }
        });

        l06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l06);
                addinganddisplaying();
            }
        });

        l07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l07);
                addinganddisplaying();
            }
        });

        l08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l08);
                addinganddisplaying();
            }
        });

        l09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(R.drawable.l09);
                addinganddisplaying();
            }
        });

        // Empties the L layer with 0 and counts the tap.
        no_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        // Only four M items. no_m below clears the layer.
        m01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setBackgroundResource(R.drawable.m01);
                addinganddisplaying();
            }
        });

        m02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setBackgroundResource(R.drawable.m02);
                addinganddisplaying();
            }
        });

        m03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setBackgroundResource(R.drawable.m03);
                addinganddisplaying();
            }
        });

        m04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setBackgroundResource(R.drawable.m04);
                addinganddisplaying();
            }
        });

        // Empties the M layer with 0 and counts the tap.
        no_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });

        // N items, the last set, each replacing only the N layer.
        n01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(R.drawable.n01);
                addinganddisplaying();
            }
        });

        n02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(R.drawable.n02);
                addinganddisplaying();
            }
        });

        n03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(R.drawable.n03);
                addinganddisplaying();
            }
        });

        n04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(R.drawable.n04);
                addinganddisplaying();
            }
        });

        n05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(R.drawable.n05);
                addinganddisplaying();
            }
        });

        n06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(R.drawable.n06);
                addinganddisplaying();
            }
        });

        n07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(R.drawable.n07);
                addinganddisplaying();
            }
        });

        n08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(R.drawable.n08);
                addinganddisplaying();
            }
        });

        // Empties the N layer with 0. This is the last handler attached in onCreate.
        no_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nLayout.setBackgroundResource(0);
                addinganddisplaying();
            }
        });


    }


    /**
     * Hides every thumbnail holder. It looks each one up again on every call, so it works both at
     * startup and from any category handler. It throws a NullPointerException if any of these IDs
     * is missing from the inflated layout.
     */
    public void generalVisibilityGone(){
        LinearLayout backgroundHolder = (LinearLayout)findViewById(R.id.BackgroundHolder);
        LinearLayout aHolder = (LinearLayout)findViewById(R.id.AHolder);
        LinearLayout bHolder = (LinearLayout)findViewById(R.id.BHolder);
        LinearLayout cHolder = (LinearLayout)findViewById(R.id.CHolder);
        LinearLayout dHolder = (LinearLayout)findViewById(R.id.DHolder);
        LinearLayout eHolder = (LinearLayout)findViewById(R.id.EHolder);
        LinearLayout fHolder = (LinearLayout)findViewById(R.id.FHolder);
        LinearLayout gHolder = (LinearLayout)findViewById(R.id.GHolder);
        LinearLayout hHolder = (LinearLayout)findViewById(R.id.HHolder);
        LinearLayout iHolder = (LinearLayout)findViewById(R.id.IHolder);
        LinearLayout jHolder = (LinearLayout)findViewById(R.id.JHolder);
        LinearLayout kHolder = (LinearLayout)findViewById(R.id.KHolder);
        LinearLayout lHolder = (LinearLayout)findViewById(R.id.LHolder);
        LinearLayout mHolder = (LinearLayout)findViewById(R.id.MHolder);
        LinearLayout nHolder = (LinearLayout)findViewById(R.id.NHolder);

        // GONE, not INVISIBLE, so hidden holders take up no space and the one holder left open can
        // use the freed room.
        backgroundHolder.setVisibility(View.GONE);
        aHolder.setVisibility(View.GONE);
        bHolder.setVisibility(View.GONE);
        cHolder.setVisibility(View.GONE);
        dHolder.setVisibility(View.GONE);
        eHolder.setVisibility(View.GONE);
        fHolder.setVisibility(View.GONE);
        gHolder.setVisibility(View.GONE);
        hHolder.setVisibility(View.GONE);
        iHolder.setVisibility(View.GONE);
        jHolder.setVisibility(View.GONE);
        kHolder.setVisibility(View.GONE);
        lHolder.setVisibility(View.GONE);
        mHolder.setVisibility(View.GONE);
        nHolder.setVisibility(View.GONE);
    }

    /**
     * Draws the view tree into a new bitmap the size of the view. It is static and uses only its
     * argument, so it can render any laid-out view.
     */
    public static Bitmap loadBitmapFromView(View v) {
        // ARGB_8888 uses four bytes per pixel. A 1080 by 1920 view, for example, needs 1080 × 1920
        // × 4 = 8,294,400 bytes, allocated on every save.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out at the origin with its current size. This also moves the view to the
        // top-left of its parent until the parent's next layout pass.
        v.layout(0, 0, v.getWidth(), v.getHeight());
        // Draws the background and all visible children onto the canvas that wraps the bitmap, so
        // the returned bitmap holds the picture as it is drawn at this moment.
        v.draw(c);
        return b;
    }

    /**
     * Adds a MediaStore row describing an image file that already exists, so gallery apps can list
     * it. It writes no image bytes itself and uses only its two arguments.
     */
    public static void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();

        // Uses the moment of registration as the capture time, in milliseconds since the epoch, so
        // it falls just after the file was written.
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Points the row at the file by its absolute path. The path must name the file just
        // written, or the row refers to nothing.
        values.put(MediaStore.MediaColumns.DATA, filePath);

        // The URI of the new row is discarded, so later code has no handle to update or delete it.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * Shows the interstitial only when enough taps have built up and an ad is ready. Otherwise it
     * does nothing and leaves the counter as it is.
     */
    private void displayInterstitial() {

        // Both must hold. Tap 30 shows an ad if one is loaded. If none is ready, the counter keeps
        // rising past 30, so the first qualifying tap after loading finishes shows it at once, for
        // example at 34.
        if(counter>=30 && interstitial.isLoaded()){

            // Reset before showing, so the next ad needs another 30 qualifying taps, counted from
            // this one.
            counter = 0;

            interstitial.show();

            // Starts fetching the next ad right after this one is shown. The close listener set in
            // onCreate requests another load when the user dismisses the ad.
            loadInterstitial();

        }

    }

    /**
     * Sends a fresh request each call. It depends on the interstitial field already holding an
     * object with its unit ID set.
     */
    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);

    }

    /**
     * Shared step after category, reset and item taps: count one tap, then let displayInterstitial
     * decide whether an ad is due.
     */
    public void addinganddisplaying(){
        counter++;
        displayInterstitial();
    }
}
