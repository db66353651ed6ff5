/*
 * Robolectric tests of the Splash editor and of the screens it opens, driving its public views as
 * a user would. Shown interstitials are counted through the log lines that the InterstitialAd stub
 * writes on show(). The CC statics outlive each activity, so they are reset before every test.
 * start() idles the main looper so that posted work, such as the stub's ad load, has run before
 * anything is checked.
 */
package com.my.god.name.text.editor.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Gallery position of a font that isMono reports as monospaced; fontAndStyleKeepEachOther
     * depends on this.
     */
    private static final int MONO = 2;

    @Before
    public void resetCounters() {
        // With counter back at 0 the startup interstitial is due again, and startAd at 0 restarts
        // the count of editing actions.
        CC.counter = 0;
        CC.startAd = 0;
    }

    private Splash start() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Runs the posted load in the ad stub, which marks the ad loaded and calls onAdLoaded.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    private static int adsShown() {
        // Each show() in the stub logs one line under this tag, so the size is the number of
        // interstitials shown.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    // A monospaced font gives narrow and wide letters the same advance.
    private static boolean isMono(Splash s) {
        return s.textView.getPaint().measureText("iiii") == s.textView.getPaint().measureText("MMMM");
    }

    private static void pickFont(Splash s, int position) {
        // A null view still reaches the gallery's item listener with this position and id 0.
        s.fontGallery.performItemClick(null, position, 0);
    }

    @Test
    public void opensWithDefaultsAndSeekBarSetsSize() {
        Splash s = start();
        assertFalse(isMono(s));
        assertEquals(0xFF000000, s.textView.getCurrentTextColor());
        assertEquals(20f, s.textView.getTextSize(), 0.01f);
        // A repeat count of -1 is Animation.INFINITE, so btngo's animation loops for as long as it
        // runs.
        assertEquals(-1, s.btngo.getAnimation().getRepeatCount());
        s.seekbarRound.setProgress(30);
        // Progress 30 gives a size of 40, so the bar does not set the size to the progress value
        // itself.
        assertEquals(40f, s.textView.getTextSize(), 0.01f);
    }

    @Test
    public void fontAndStyleKeepEachOther() {
        Splash s = start();
        // Bold is picked before the font, so the font change must keep the style, and each style
        // button after it must keep the monospaced font.
        s.boldBTN.performClick();
        pickFont(s, MONO);
        assertTrue(isMono(s));
        assertEquals(Typeface.BOLD, s.textView.getTypeface().getStyle());
        s.italicBTN.performClick();
        assertEquals(Typeface.ITALIC, s.textView.getTypeface().getStyle());
        s.boldItalicBTN.performClick();
        assertEquals(Typeface.BOLD_ITALIC, s.textView.getTypeface().getStyle());
        s.normalBTN.performClick();
        assertEquals(Typeface.NORMAL, s.textView.getTypeface().getStyle());
        assertTrue(isMono(s));
    }

    @Test
    public void normalGivesUprightRegularText() {
        Splash s = start();
        s.textView.setText("Il");
        Bitmap regular = Bitmap.createBitmap(s.takeScreenshot());
        s.boldItalicBTN.performClick();
        assertFalse(regular.sameAs(s.takeScreenshot()));
        s.normalBTN.performClick();
        assertTrue(regular.sameAs(s.takeScreenshot()));
    }

    @Test
    public void eachBackgroundGoesBehindTheText() {
        Splash s = start();
        // Views back1 to back15 are looked up by name; clicking each one must put drawable backgN
        // behind the text, compared by its top-left pixel.
        for (int i = 1; i <= 15; i++) {
            View back = s.findViewById(s.getResources().getIdentifier("back" + i, "id", s.getPackageName()));
            back.performClick();
            int drawable = s.getResources().getIdentifier("backg" + i, "drawable", s.getPackageName());
            int expected = BitmapFactory.decodeResource(s.getResources(), drawable).getPixel(0, 0);
            assertEquals(expected, ((BitmapDrawable) s.textView.getBackground()).getBitmap().getPixel(0, 0));
        }
    }

    @Test
    public void startupInterstitialShowsOnce() {
        start();
        assertEquals(1, adsShown());
        // The second Splash is a new activity, but CC.counter is no longer 0, so no second startup
        // ad may show.
        start();
        assertEquals(1, adsShown());
    }

    @Test
    public void editingShowsInterstitialByMaxBigAndRestartsCount() {
        Splash s = start();
        int actions = 0;
        // Clicks until a second ad shows; the assertion fails if that takes more than maxBig
        // actions, and after the show startAd must be back at 0.
        while (adsShown() == 1) {
            s.normalBTN.performClick();
            ShadowLooper.idleMainLooper();
            actions++;
            assertTrue(actions <= CC.maxBig);
        }
        assertEquals(0, CC.startAd);
    }

    @Test
    public void resumeRequestsOnlyMissingPermissions() {
        // Grants on the application carry over across the three starts. With only read granted,
        // the request still names both storage permissions, write second; with both granted,
        // camera is asked for alone; with all three granted, nothing is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(start()).getLastRequestedPermission().requestedPermissions[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(start()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    private static AlertDialog openColorPicker(Splash s) {
        s.colorBTN.performClick();
        // colorBTN opens an AmbilWarnaDialog, and the latest dialog is the AlertDialog inside it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ViewGroup pickerLayout(AlertDialog dialog) {
        // android.R.id.custom holds the view given to setView; in the stub's layout child 0 is the
        // swatch and children 1 to 3 are the hue, saturation and value bars.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    private static int swatchColor(AlertDialog dialog) {
        return ((ColorDrawable) pickerLayout(dialog).getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void colorPickerOkAppliesShownColourAndCancelKeepsIt() {
        Splash s = start();
        AlertDialog dialog = openColorPicker(s);
        // The picker opens on 0xFFF80979 while the text is still black, so Splash does not pass
        // the text's current colour.
        assertEquals(0xFFF80979, swatchColor(dialog));
        ((SeekBar) pickerLayout(dialog).getChildAt(1)).setProgress(200);
        // Hue is moved to 200 degrees first; OK must then apply exactly the swatch colour to the
        // text and to colorBTN's background.
        int shown = swatchColor(dialog);
        assertNotEquals(0xFFF80979, shown);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(shown, s.textView.getCurrentTextColor());
        assertEquals(shown, ((ColorDrawable) s.colorBTN.getBackground()).getColor());

        dialog = openColorPicker(s);
        ((SeekBar) pickerLayout(dialog).getChildAt(2)).setProgress(10);
        // Saturation is moved to 0.1 and then cancelled, so both colours must stay what the first
        // OK set.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(shown, s.textView.getCurrentTextColor());
        assertEquals(shown, ((ColorDrawable) s.colorBTN.getBackground()).getColor());
    }

    // Text typed, a font, a style, the picker's colour and background 3 chosen.
    private Splash styledText() {
        Splash s = start();
        s.textView.setText("Hello Art");
        pickFont(s, 1);
        s.boldBTN.performClick();
        // OK with no bar moved applies 0xFFF80979, the colour that assertShowsStyledText searches
        // for.
        press(openColorPicker(s), AlertDialog.BUTTON_POSITIVE);
        s.back3.performClick();
        return s;
    }

    private static void assertShowsStyledText(Splash s, File png) {
        Bitmap image = BitmapFactory.decodeFile(png.getPath());
        // Pixel (1, 1) must match backg3's top-left pixel, so the picture is backed by background
        // 3; some pixel must then equal the text colour exactly, proving the text is drawn on it.
        int background = BitmapFactory.decodeResource(s.getResources(), R.drawable.backg3).getPixel(0, 0);
        assertEquals(background, image.getPixel(1, 1));
        boolean text = false;
        for (int x = 0; x < image.getWidth() && !text; x++) {
            for (int y = 0; y < image.getHeight() && !text; y++) {
                text = image.getPixel(x, y) == 0xFFF80979;
            }
        }
        assertTrue(text);
    }

    private static File[] savedImages() {
        // Saves go to the Text Art folder of external storage, named Text_Img, digits and .png.
        return new File(Environment.getExternalStorageDirectory(), "Text Art").listFiles(
                (dir, name) -> name.matches("Text_Img\\d+\\.png"));
    }

    private static File savedImage() {
        File[] files = savedImages();
        // Exactly one match, so a save leaves no second image there.
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void saveWritesThePngAndScansIt() {
        Splash s = styledText();
        s.saveBTN.performClick();
        File png = savedImage();
        assertShowsStyledText(s, png);
        assertEquals("Successfully Save To Gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.toString()));

        // An hour later the minute and second are the same again.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        s.saveBTN.performClick();
        // Two files must exist, so the name has to change with the hour as well; otherwise the
        // second save would overwrite the first.
        assertEquals(2, savedImages().length);
    }

    @Test
    public void failedWriteShowsNoSuccessAndSharesNothing() throws Exception {
        Splash s = styledText();
        // A plain file named Text Art blocks the folder, so the write fails; no success toast may
        // appear, and share, which needs the saved PNG, must start nothing.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Text Art").createNewFile());
        s.saveBTN.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Drops whatever was started before, so only the share click is checked.
        shadowOf(s).clearNextStartedActivities();
        s.shareBTN.performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheSavedPng() {
        Splash s = styledText();
        s.shareBTN.performClick();
        // Share saves the same PNG first and then starts a chooser around an ACTION_SEND whose
        // EXTRA_STREAM is that file's Uri.
        File png = savedImage();
        assertShowsStyledText(s, png);
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void goOpensChooseActivityWithTheCapture() {
        Splash s = styledText();
        s.btngo.performClick();
        // The capture goes under Text Art/Temp and Splash.ftext holds its file; ChooseActivity
        // reads the static Splash.tbmp, so btngo must run before it is created, and the shown
        // bitmap must match the file.
        assertTrue(Splash.ftext.getPath().matches(".*/Text Art/Temp/Text_\\d+\\.png"));
        assertShowsStyledText(s, Splash.ftext);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) choose.findViewById(R.id.chosenImage)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(Splash.ftext.getPath())));
    }

    private static final String RINGTONE = "com.free.god.my.free.ringtone.maker.music";

    @Test
    public void bannerOpensMarketThenWebPage() {
        Splash s = start();
        // The first click runs without activity checks, so the market link is simply recorded as
        // started.
        s.topMusicBanner.performClick();
        assertEquals("market://details?id=" + RINGTONE, shadowOf(s).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + RINGTONE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // From now on a start that resolves to no activity throws ActivityNotFoundException; only
        // the web link resolves, through the added browser, so Splash must fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        s.topMusicBanner.performClick();
        assertEquals(web.getDataString(), shadowOf(s).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensMoreAppsWhoseThumbnailsOpenTheStore() {
        Splash s = start();
        s.onBackPressed();
        // Back finishes Splash with the trans_right_in animation and starts MoreApps.
        assertTrue(s.isFinishing());
        assertEquals(R.anim.trans_right_in, shadowOf(s).getPendingTransitionEnterAnimationResourceId());
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), next.getComponent().getClassName());

        MoreApps more = Robolectric.buildActivity(MoreApps.class, next).setup().get();
        GridView grid = more.findViewById(R.id.moreAppsGrid);
        // The grid has one child for each entry of StartApps.data.
        assertEquals(StartApps.data.size(), grid.getChildCount());
        View thumbnail = grid.getChildAt(0);
        // Each thumbnail carries an animation that repeats without end.
        assertEquals(-1, thumbnail.getAnimation().getRepeatCount());
        // A tap on position 0 opens the market page of that entry's package.
        grid.performItemClick(thumbnail, 0, 0);
        assertEquals("market://details?id=" + RINGTONE, shadowOf(more).getNextStartedActivity().getDataString());
    }
}
