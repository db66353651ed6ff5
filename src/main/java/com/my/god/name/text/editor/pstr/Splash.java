/*
 * Runs a text-art editor: an EditText is styled by a font gallery, four style buttons, a size
 * SeekBar, a color picker and fifteen background images. Its drawing cache is captured as a bitmap
 * for output. Save and share write that bitmap as a PNG under "Text Art" on external storage. The
 * go button writes it to a Temp folder, keeps it in the static tbmp and ftext fields and opens
 * ChooseActivity. Most edit actions call loadFullScreenAd, which loads and shows an interstitial
 * only on some calls, gated by counters on CC. Every written file is passed to the media scanner
 * through the static scanContext.
 */
package com.my.god.name.text.editor.pstr;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.Time;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Splash extends Activity implements View.OnClickListener {
    /**
     * save_image and save_text set this before calling requestMediaScan, which reads it. Because
     * it is static, it keeps the last context passed in.
     */
    public static Context scanContext;


    ImageView btngo;





    // Define Views

    Button boldBTN, italicBTN, boldItalicBTN, normalBTN;
    EditText textView;
    SeekBar seekbarRound;
    ImageButton colorBTN;
    ImageView saveBTN, shareBTN;
    Gallery fontGallery;

    // Define Variable
    String textString;
    /**
     * Starts at 20 for the first layout. Once the SeekBar moves it becomes progress + 10, so
     * progress 0 gives 10 sp and progress 30 gives 40 sp.
     */
    int textSize = 20;
    int textTypeFaceFont = 0;
    int textTypeFaceStyle = 0;
    int textColor = 0xF80979;

    /**
     * bitmap holds the last capture from the save button and tbmp the last capture from the go
     * button. As public static fields they stay reachable from other classes after this activity
     * moves on.
     */
    public static Bitmap bitmap;
    public static Bitmap tbmp;
    /**
     * Names the last PNG written by save_image; the share case turns it into a Uri right after
     * saving.
     */
    File file;

    /** The interstitial ad. */
    InterstitialAd interstitialAd;
    FrameLayout adBar;
    AdView adView;
    FrameLayout topMusicBanner;
    /**
     * Temp PNG written by save_text for the go button; it is public static so code outside this
     * activity can reach it.
     */
    public static File ftext;
    Handler second;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because the platform rejects
        // window features requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // load id
        findViewId(this);
        // findViewId has just assigned btngo, so the blink animation can start on it here.
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.blink);
        anim1.reset();

        btngo.clearAnimation();
        btngo.startAnimation(anim1);



        // Banner Music
        topMusicBanner = (FrameLayout) findViewById(R.id.topMusicBanner);
        // blink when ready

        Animation topMusicAnim = new AlphaAnimation(0.0f, 1.0f);
        // The banner fades from invisible to opaque in 500 ms and back, repeating forever, so one
        // full pulse takes about a second.
        topMusicAnim.setDuration(500);
        topMusicAnim.setStartOffset(20);
        topMusicAnim.setRepeatMode(Animation.REVERSE);
        topMusicAnim.setRepeatCount(Animation.INFINITE);
        topMusicBanner.startAnimation(topMusicAnim);

        topMusicBanner.setOnClickListener(this);


        // The first-launch interstitial loads only while the static CC.counter is 0. Setting it to
        // 1 before the load keeps later onCreate calls from loading another, unless something
        // resets it.
        if (CC.counter == 0) {
            CC.counter = 1;
            loadFullScreenAdBySingle();
        }

        // Apply adapter
        fontGallery.setAdapter(new FontStyleGalleryAdapter(this));

        // OnItemClick On fontGallery

        fontGallery
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        // An interstitial may load on any font pick, before the font is applied.
                        loadFullScreenAd();

                        try {

                            // The index is recorded before anything can throw, so it is set on
                            // both paths.
                            textTypeFaceFont = position;

                            // Reads the style of the current typeface and reapplies it with the
                            // new asset font, so a bold or italic choice survives a font change.
                            int style = textView.getTypeface().getStyle();
                            Typeface type = Typeface.createFromAsset(
                                    getApplicationContext().getAssets(),
                                    FontStyleGalleryAdapter.fontStyle[position]);
                            textView.setTypeface(type, style);

                        } catch (Exception e) {

                            // Reached when reading the current style or loading the font throws;
                            // the font is then applied without carrying over a style.
                            textTypeFaceFont = position;
                            Typeface type = Typeface.createFromAsset(
                                    getApplicationContext().getAssets(),
                                    FontStyleGalleryAdapter.fontStyle[position]);
                            textView.setTypeface(type);

                        }
                    }
                });

        // default font and color
        Typeface type = Typeface.createFromAsset(
                getApplicationContext().getAssets(),
                FontStyleGalleryAdapter.fontStyle[0]);
        // fontStyle[0] is read from the static array filled by the FontStyleGalleryAdapter
        // constructor, so the adapter must be created before this default font is applied. The
        // text color and the color button both start black.
        textView.setTypeface(type);
        textView.setTextColor(Color.BLACK);
        colorBTN.setBackgroundColor(Color.BLACK);


        // SeekBar Change Listener
        seekbarRound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress,
                                                boolean fromUser) {
                // Set textSize for progress
                textSize = (progress + 10);

                // fromUser is not checked, so this runs for programmatic progress changes as well
                // as drags. setTextSize(float) takes sp.
                textView.setTextSize(textSize);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
        try {//Camera permission
            // Each permission helper has its own try, so an exception from the camera request does
            // not skip the storage request. Both run on every resume.
            MarshmallowPermission.cameraPermission(Splash.this,getApplicationContext());
        }catch (Exception f){
            f.printStackTrace();
        }
        try {//Read Permission
            MarshmallowPermission.readExternalStoragePermission(Splash.this,getApplicationContext());
        }catch (Exception f){
            f.printStackTrace();
        }
    }

    // Find All View ID
    private void findViewId(Activity m) {
        // btngo
        btngo = (ImageView) m.findViewById(R.id.btngo);
        // Splash handles all of these clicks itself, and onClick dispatches on the view id.
        btngo.setOnClickListener(this);

        // Text field and size Seekbar
        textView = (EditText) m.findViewById(R.id.textView);
        // Applies the starting textSize of 20 before the SeekBar has reported anything.
        textView.setTextSize(textSize);
        seekbarRound = (SeekBar) m.findViewById(R.id.seekbarRound);

        // Style Type Buttons
        boldBTN = (Button) m.findViewById(R.id.boldBTN);
        boldBTN.setOnClickListener(this);

        italicBTN = (Button) m.findViewById(R.id.italicBTN);
        italicBTN.setOnClickListener(this);

        boldItalicBTN = (Button) m.findViewById(R.id.boldItalicBTN);
        boldItalicBTN.setOnClickListener(this);

        normalBTN = (Button) m.findViewById(R.id.normalBTN);
        normalBTN.setOnClickListener(this);

        // Text Color

        colorBTN = (ImageButton) m.findViewById(R.id.colorBTN);
        colorBTN.setOnClickListener(this);

        // Save button

        saveBTN = (ImageView) m.findViewById(R.id.saveBTN);
        saveBTN.setOnClickListener(this);

        // Share Button

        shareBTN = (ImageView) m.findViewById(R.id.shareBTN);
        shareBTN.setOnClickListener(this);


        // Change Font Family
        fontGallery = (Gallery) m.findViewById(R.id.fontGallery);




        // Background choices

        back1 = (ImageView) findViewById(R.id.back1);
        // The background thumbnails are looked up on this activity rather than on m. onCreate
        // passes this, so both refer to the same layout.
        back2 = (ImageView) findViewById(R.id.back2);
        back3 = (ImageView) findViewById(R.id.back3);
        back4 = (ImageView) findViewById(R.id.back4);
        back5 = (ImageView) findViewById(R.id.back5);
        back6 = (ImageView) findViewById(R.id.back6);
        back7 = (ImageView) findViewById(R.id.back7);
        back8 = (ImageView) findViewById(R.id.back8);
        back9 = (ImageView) findViewById(R.id.back9);
        back10 = (ImageView) findViewById(R.id.back10);
        back11 = (ImageView) findViewById(R.id.back11);
        back12 = (ImageView) findViewById(R.id.back12);
        back13 = (ImageView) findViewById(R.id.back13);
        back14 = (ImageView) findViewById(R.id.back14);
        back15 = (ImageView) findViewById(R.id.back15);
        // Each thumbnail routes to onClick, where its id picks the matching backgN drawable.
        back1.setOnClickListener(this);
        back2.setOnClickListener(this);
        back3.setOnClickListener(this);
        back4.setOnClickListener(this);
        back5.setOnClickListener(this);
        back6.setOnClickListener(this);
        back7.setOnClickListener(this);
        back8.setOnClickListener(this);
        back9.setOnClickListener(this);
        back10.setOnClickListener(this);
        back11.setOnClickListener(this);
        back12.setOnClickListener(this);
        back13.setOnClickListener(this);
        back14.setOnClickListener(this);
        back15.setOnClickListener(this);



    }
    ImageView back1 ;
    ImageView back2 ;
    ImageView back3 ;
    ImageView back4 ;
    ImageView back5 ;
    ImageView back6 ;
    ImageView back7 ;
    ImageView back8 ;
    ImageView back9 ;
    ImageView back10 ;
    ImageView back11 ;
    ImageView back12 ;
    ImageView back13 ;
    ImageView back14 ;
    ImageView back15 ;

    @Override
    public void onClick(View v) {
        // Every branch except the banner and the go button first calls loadFullScreenAd, so an
        // interstitial may appear before the change is applied.
        switch (v.getId()) {
            case R.id.topMusicBanner:
                // Opens the store listing for a fixed package through callMyApp.
                callMyApp("com.free.god.my.free.ringtone.maker.music");
                break;
            case R.id.boldBTN:

                loadFullScreenAd();

                Animation animFadein = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fade_in);

                boldBTN.startAnimation(animFadein);

                // textTypeFaceStyle records the choice. The current typeface is passed in so the
                // gallery font stays while only the style changes; the italic and bold-italic
                // cases below work the same way.
                textTypeFaceStyle = Typeface.BOLD;
                Typeface fontype = textView.getTypeface();
                textView.setTypeface(fontype, Typeface.BOLD);
                break;

            case R.id.italicBTN:

                loadFullScreenAd();

                Animation animFadein1 = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fade_in);

                italicBTN.startAnimation(animFadein1);

                textTypeFaceStyle = Typeface.ITALIC;

                Typeface fontype1 = textView.getTypeface();
                textView.setTypeface(fontype1, Typeface.ITALIC);

                break;

            case R.id.boldItalicBTN:

                loadFullScreenAd();

                Animation animFadein2 = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fade_in);

                boldItalicBTN.startAnimation(animFadein2);

                textTypeFaceStyle = Typeface.BOLD_ITALIC;

                Typeface fontype2 = textView.getTypeface();
                textView.setTypeface(fontype2, Typeface.BOLD_ITALIC);

                break;

            case R.id.normalBTN:

                loadFullScreenAd();

                textTypeFaceStyle = Typeface.NORMAL;

                Typeface fontype3 = textView.getTypeface();
                // Typeface.create derives the normal variant of the current family, so a typeface
                // that is itself bold or italic is turned back to regular.
                textView.setTypeface(Typeface.create(fontype3, Typeface.NORMAL));

                break;

            case R.id.colorBTN:

                loadFullScreenAd();

                // The dialog opens on a fixed starting color, not on the current textColor. Only
                // OK changes the text and the button swatch; cancel leaves both as they were.
                AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, 0xF80979,
                        new AmbilWarnaDialog.OnAmbilWarnaListener() {

                            public void onOk(AmbilWarnaDialog dialog, int color) {
                                textColor = color;
                                textView.setTextColor(textColor);
                                colorBTN.setBackgroundColor(textColor);
                            }

                            public void onCancel(AmbilWarnaDialog dialog) {
                            }
                        });

                dialog.show();
                break;



            case R.id.btngo:
                Animation animFadein2v = AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.fade_in);
                btngo.startAnimation(animFadein2v);

                 // The capture goes into the static tbmp, and save_text writes it to the Temp
                 // folder before ChooseActivity starts, so the file is written before the next
                 // screen opens.
                 tbmp = takeScreenshot();
                save_text(getApplicationContext(), tbmp);
                Intent i = new Intent(this, ChooseActivity.class);
                startActivity(i);

                break;

            case R.id.saveBTN:

                loadFullScreenAd();

                // The capture is kept in the static bitmap, and save_image shows its toast only on
                // success.
                bitmap = takeScreenshot();
                save_image(getApplicationContext(), bitmap);

                break;

            case R.id.shareBTN:

                loadFullScreenAd();
                // save_image sets the field file, which the next line turns into a Uri. The save
                // must therefore come first, and nothing is shared when it fails.
                if (!save_image(getApplicationContext(), takeScreenshot())) {
                    break;
                }
                // The chooser receives the file Uri as EXTRA_STREAM, with an empty subject and
                // text.
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent,
                        "Share Photo "));
                break;

            case R.id.back1:
                // set Image
                loadFullScreenAd();

                // Each backgN case sets a drawable behind the EditText. The drawing-cache capture
                // includes that background, so it appears in saved and shared images.
                textView.setBackgroundResource(R.drawable.backg1);
                break;
            case R.id.back2:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg2);
                break;
            case R.id.back3:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg3);
                break;
            case R.id.back4:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg4);
                break;

            case R.id.back5:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg5);
                break;
            case R.id.back6:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg6);
                break;
            case R.id.back7:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg7);
                break;
            case R.id.back8:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg8);
                break;
            case R.id.back9:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg9);
                break;
            case R.id.back10:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg10);
                break;
            case R.id.back11:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg11);
                break;
            case R.id.back12:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg12);
                break;
            case R.id.back13:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg13);
                break;
            case R.id.back14:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg14);
                break;
            case R.id.back15:
                // set Image
                loadFullScreenAd();

                textView.setBackgroundResource(R.drawable.backg15);
                break;

            default:
                break;
        }
    }
    public void callMyApp(String packagename) {
        Uri uri;
        Intent intent;
        try {

            // Tries the store app's market scheme first. If no activity can handle it, the catch
            // opens the same listing in a browser.
            uri = Uri.parse("market://details?id=" + packagename);
            intent = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // Market not installed, open on browser
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + packagename));

            startActivity(intent);
        }
    }

    public Bitmap takeScreenshot() {

        // The old cache is dropped first, so getDrawingCache rebuilds it from the current text,
        // font, color, size and background.
        textView.destroyDrawingCache();
        textView.setDrawingCacheEnabled(true);
        Bitmap rawBitmap = Bitmap.createBitmap(textView.getDrawingCache());

        // The returned bitmap is the one held in textView's drawing cache.
        return textView.getDrawingCache();

    }

    /**
     * Writes a PNG into "Text Art" on external storage. The success toast shows only when the
     * write succeeds, and the result tells the caller whether it did.
     */
    public boolean save_image(Context context, Bitmap bitmap) {

        scanContext = context;

        // Every save goes under the root of external storage. mkdirs does nothing harmful when
        // "Text Art" already exists, and its result is not checked, so a missing folder shows up
        // as a write error below.
        File filepath = Environment.getExternalStorageDirectory();


        File dir = new File(filepath.getAbsolutePath() + "/Text Art" + "/");
        dir.mkdirs();

        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        // The name holds the date and time to the second, so earlier saves are not replaced.
        file = new File(dir, "Text_Img" + today.format("%Y%m%d%H%M%S") + ".png");

        // Two saves within the same second produce the same name. FileOutputStream then truncates
        // the existing file, so the later image replaces the earlier one.
        boolean saved;
        try (OutputStream output = new FileOutputStream(file)) {
            // Write errors are printed and give false, and the scan request below still runs.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }

        // On failure no toast shows, but the file, possibly empty or partial, is still sent to the
        // media scanner.
        if (saved) {
            Toast.makeText(getApplicationContext(), "Successfully Save To Gallery",
                    Toast.LENGTH_LONG).show();
        }

        // send scan request
        requestMediaScan(file);
        return saved;
    }

    // Ask Media to Scan this file
    private void requestMediaScan(File file) {

        // Asks the media scanner to index the file so it shows in the gallery. scanContext must
        // already be set by the caller.
        MediaScannerConnection.scanFile(scanContext, new String[]{file.toString()},

                null, new MediaScannerConnection.OnScanCompletedListener() {
                    // The completion callback is empty, so nothing waits for indexing and the
                    // caller returns right after the request.
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

    }

    // Go to MoreApps on Back press
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default. The explicit finish and
        // startActivity then open MoreApps, and overridePendingTransition must follow them for the
        // slide to apply.
        super.onBackPressed();

        Intent s = new Intent(getApplicationContext(), MoreApps.class);
        finish();
        startActivity(s);
        this.overridePendingTransition(R.anim.trans_right_in,
                R.anim.trans_right_out);

    }


    // Load interstitial ad by single activity
    private void loadFullScreenAdBySingle() {
        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        // Runs only from the first-launch check in onCreate. Unlike loadFullScreenAd it has no
        // counter check, so the ad is requested at once.
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // Set the ad listener to use our class.
        interstitialAd.setAdListener(new FullAdListener(this) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad shows from the load callback, so it appears whenever loading ends, even
                // if the user has moved on by then.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load only reaches the empty base callback, and nothing retries it.
                super.onAdFailedToLoad(errorCode);
            }
        });

    }



    private void loadFullScreenAd() {
        // Each call increments the static CC.startAd. An ad loads when the new value equals
        // CC.maxBig or, tested only if that fails, the value CC.randInt(CC.minBig, CC.maxBig)
        // returns for this call; the count then restarts from 0. For example, with CC.maxBig at 5
        // and no earlier match, the fifth call after a reset loads an ad.
        CC.startAd++;
        if ((CC.startAd == CC.maxBig) || (CC.startAd == CC.randInt(CC.minBig, CC.maxBig))) {
            CC.startAd = 0;

            // Create the interstitial.
            interstitialAd = new InterstitialAd(this);
            // Each match builds a new InterstitialAd and replaces the field. The listener reads
            // the field when its callback runs, so it checks and shows whichever ad the field
            // holds at that moment.
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_intersitials));

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);

            // Set the ad listener to use our class.
            interstitialAd.setAdListener(new FullAdListener(this) {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);


                }
            });

        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Writes the go button's capture to "Text Art/Temp" with no toast and no result. Write errors
     * are only printed, and the media scan is requested either way.
     */
    public void save_text(Context context, Bitmap bitmap) {



        scanContext = context;

        File filepath = Environment.getExternalStorageDirectory();


        File dir = new File(filepath.getAbsolutePath() + "/Text Art/Temp");
        dir.mkdirs();

        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        // The name joins minute and second without padding, so names repeat: minute 1, second 23
        // and minute 12, second 3 both give Text_123.png, and the later write replaces the earlier
        // file. ftext is assigned before the write, so it names the file even when writing fails.
        ftext = new File(dir, "Text_" + today.minute + today.second + ".png");


        try (OutputStream output = new FileOutputStream(ftext)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // send scan request
        requestMediaScan(ftext);
    }

}
