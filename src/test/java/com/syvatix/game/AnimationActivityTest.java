/*
 * Drives AnimationActivity under Robolectric, starting from a real dough choice. The tests cover
 * the cooking sequence that ends with a saved result picture, the topping menus and grid, touch
 * placement of toppings clipped to the dough, the boil, share, home and back actions, and the
 * interstitial ad cycle. The sequence runs as posted main-looper steps mixed with Glide and
 * AsyncTask work on other threads. For that reason the tests advance time with idleFor and poll
 * with idleUntil instead of asserting right after start. Most tests call cook first, so the
 * end-of-sequence buttons and layers exist.
 */
package com.syvatix.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AnimationActivityTest {
    /**
     * Set by start and read by the helpers, so every helper acts on the screen started most
     * recently.
     */
    private AnimationActivity activity;

    /** Chooses dough i on the launcher screen and starts the cooking screen that it asks for. */
    private AnimationActivity start(int dough) {
        // Going through ItemSelectionActivity also writes the dough picture to tempPath, which the
        // new screen reads.
        Intent intent = ItemSelectionActivityTest.chooseDough(dough);
        // setup runs create, start and resume, and makes the activity visible, so the layout is
        // attached before the first check.
        activity = Robolectric.buildActivity(AnimationActivity.class, intent).setup().get();
        return activity;
    }

    private static void idleFor(long millis) {
        // Robolectric's paused looper runs only the tasks that fall due within this span of
        // simulated time; nothing runs on its own.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper in 100 ms steps until done holds, giving background work (Glide,
     * AsyncTask) time to land between steps; fails after 30 s of looper time.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The short real sleep lets worker threads post their results before the looper is
            // advanced again; 300 steps of 100 ms cover 30 s of looper time.
            Thread.sleep(2);
            idleFor(100);
        }
        // Checked again after the loop, so a condition that never held fails here instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    /** Runs the whole sequence, to the end of saveImageStorage. */
    private void cook() throws InterruptedException {
        // share turns visible while the wait dialog is still showing (see the first test), so the
        // dialog must also have closed.
        idleUntil(() -> activity.share.getVisibility() == View.VISIBLE
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private Bitmap picture(int resId) {
        // Decodes the resource as bundled, for pixel comparison with sameAs.
        return ((BitmapDrawable) activity.getResources().getDrawable(resId)).getBitmap();
    }

    private boolean shows(int resId, Drawable drawable) {
        // sameAs compares size, config and pixels, so a match holds even when the drawable is a
        // different object from the resource's.
        return ((BitmapDrawable) drawable).getBitmap().sameAs(picture(resId));
    }

    private void assertShows(int resId, Drawable drawable) {
        assertTrue(shows(resId, drawable));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all zero; the event goes straight to the view,
        // not through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Taps grid item i as a user would. */
    private void tapItem(int position) {
        // Passing the cell view fires the grid's OnItemClickListener as a user tap would; the id
        // passed is the position.
        activity.gridview.performItemClick(activity.gridview.getChildAt(position), position, position);
    }

    @Test
    public void cookingSequenceBakesTheDoughAndSavesTheResult() throws Exception {
        // Dough 2 is the third entry, dough_31_hd, which the first assertion expects as the
        // starting background.
        AnimationActivity a = start(2);
        assertShows(R.drawable.dough_31_hd, a.back_image.getBackground());
        // path_image must show exactly the picture ItemSelectionActivity wrote to tempPath.
        assertTrue(((BitmapDrawable) a.path_image.getBackground()).getBitmap()
                .sameAs(BitmapFactory.decodeFile(ItemSelectionActivity.tempPath)));

        idleUntil(() -> a.smoke.getVisibility() == View.VISIBLE);
        assertShows(R.drawable.scene_2_bg_hd, a.anim_relative.getBackground());
        // smoke becomes visible first and only later receives the GIF that Glide loads off the
        // main thread, hence the second poll.
        idleUntil(() -> a.smoke.getDrawable() instanceof GifDrawable);
        idleUntil(() -> a.imagess_5.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.imagess_6.getVisibility());
        // The background then steps through dough_32_hd and dough_33_hd, in that order.
        idleUntil(() -> shows(R.drawable.dough_32_hd, a.back_image.getBackground()));
        idleUntil(() -> shows(R.drawable.dough_33_hd, a.back_image.getBackground()));

        idleUntil(() -> a.share.getVisibility() == View.VISIBLE);
        // The latest dialog at this point is the wait dialog of the saving step.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait...", shadowOf(wait).getMessage().toString());
        idleUntil(() -> !wait.isShowing());

        Bitmap saved = BitmapFactory.decodeFile(a.tempPaths);
        // The saved file has after_fry_full's width, so the result is captured at that view's
        // size.
        assertEquals(a.after_fry_full.getWidth(), saved.getWidth());
        assertTrue(((BitmapDrawable) a.foregroundImage.getBackground()).getBitmap().sameAs(saved));
        assertShows(R.drawable.background__, a.anim_relative.getBackground());
        assertEquals(View.VISIBLE, a.linear.getVisibility());
        assertShows(R.drawable.navigator_9_hd, a.image_1.getBackground());
        assertShows(R.drawable.navigator_11_hd, a.image_3.getBackground());
        for (View v : new View[]{a.share, a.boile, a.home, a.after_own, a.foregroundImage}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        assertEquals(View.GONE, a.smoke.getVisibility());
    }

    @Test
    public void categoriesShowTheirMenuPagesInTheGrid() throws Exception {
        AnimationActivity a = start(0);
        cook();
        // Each row holds a category button, its first menu page and its second menu page, in grid
        // order.
        Object[][] categories = {
                {a.rel_one, new int[]{R.drawable.ketchup_1_menu_hd, R.drawable.ketchup_4_menu_hd,
                        R.drawable.ketchup_7_menu_hd, R.drawable.ketchup_8_menu_hd},
                        new int[]{R.drawable.ketchup_2_menu_hd, R.drawable.ketchup_3_menu_hd,
                                R.drawable.ketchup_5_menu_hd, R.drawable.ketchup_6_menu_hd}},
                {a.rel_two, new int[]{R.drawable.herbs_1_menu_hd, R.drawable.herbs_2_menu_hd,
                        R.drawable.herbs_3_menu_hd, R.drawable.herbs_5_menu_hd},
                        new int[]{R.drawable.herbs_4_menu_hd, R.drawable.herbs_6_menu_hd,
                                R.drawable.herbs_7_menu_hd, R.drawable.herbs_8_menu_hd}},
                {a.rel_three, new int[]{R.drawable.candy_6_menu_hd, R.drawable.candy_2_menu_hd,
                        R.drawable.candy_8_menu_hd, R.drawable.candy_4_menu_hd},
                        new int[]{R.drawable.candy_5_menu_hd, R.drawable.candy_1_menu_hd,
                                R.drawable.candy_7_menu_hd, R.drawable.candy_3_menu_hd}}};
        // For each of the first three categories: page one shows next and hides back, page two
        // shows back and hides next, and back returns to page one.
        for (Object[] category : categories) {
            ((View) category[0]).performClick();
            assertEquals(View.VISIBLE, a.relativeLayout4.getVisibility());
            assertEquals(View.VISIBLE, a.item_next.getVisibility());
            assertTrue(Arrays.equals((int[]) category[1], currentMenu()));
            a.item_next.performClick();
            assertTrue(Arrays.equals((int[]) category[2], currentMenu()));
            assertEquals(View.VISIBLE, a.item_back.getVisibility());
            assertEquals(View.GONE, a.item_next.getVisibility());
            a.item_back.performClick();
            assertTrue(Arrays.equals((int[]) category[1], currentMenu()));
            assertEquals(View.GONE, a.item_back.getVisibility());
        }
        // Cheese is only checked for its single four-item page.
        a.rel_four.performClick();
        assertTrue(Arrays.equals(new int[]{R.drawable.cheese_1_menu_hd, R.drawable.cheese_2_menu_hd,
                R.drawable.cheese_3_menu_hd, R.drawable.cheese_4_menu_hd}, currentMenu()));

        // Glide draws each menu image into its grid cell: cheese_1_menu_hd is #FDD835.
        idleUntil(() -> {
            // Cells may not be laid out yet, so a missing child counts as not done.
            View cell = a.gridview.getChildAt(0);
            Drawable shown = cell == null ? null
                    : ((ImageView) cell.findViewById(R.id.background_color)).getDrawable();
            return shown != null && centre(shown) == Color.rgb(0xFD, 0xD8, 0x35);
        });
    }

    private int[] currentMenu() {
        // Reads the adapter's public array, so pages are compared by resource id and not by
        // drawing.
        return ((ItemAdapter) activity.gridview.getAdapter()).Imagess;
    }

    private static int centre(Drawable drawable) {
        // Draws at 96x96 and samples the middle pixel, so Glide's scaling does not matter as long
        // as the image's centre has one colour.
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 96, 96);
        drawable.draw(new Canvas(b));
        return b.getPixel(48, 48);
    }

    @Test
    public void touchesPlaceTheChosenToppingClippedToTheDough() throws Exception {
        AnimationActivity a = start(0);
        cook();
        // Counted after cook, so layers already in the frame are not taken for new pieces.
        int pieces = a.frm_mask_animated.getChildCount();
        // No topping has been chosen yet, so this touch must add nothing.
        touch(a.img_main, MotionEvent.ACTION_DOWN, 120, 120);
        assertEquals(pieces, a.frm_mask_animated.getChildCount());

        a.rel_one.performClick();
        // Picking an item also closes the menu panel, relativeLayout4.
        tapItem(0);
        assertEquals(View.GONE, a.relativeLayout4.getVisibility());
        // Down at (120,120), up, then down at (10,10): two downs give two pieces, and the up adds
        // none.
        touch(a.img_main, MotionEvent.ACTION_DOWN, 120, 120);
        touch(a.img_main, MotionEvent.ACTION_UP, 120, 120);
        touch(a.img_main, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(pieces + 2, a.frm_mask_animated.getChildCount());
        ImageView piece = (ImageView) a.frm_mask_animated.getChildAt(pieces);
        // A 70-wide piece centred on the touch: 120 - 70/2 = 85 on both axes.
        assertEquals(85f, piece.getX(), 0);
        assertEquals(85f, piece.getY(), 0);
        assertEquals(70, piece.getLayoutParams().width);
        assertShows(R.drawable.ketchup_1_1_hd, piece.getDrawable());

        // dough_1_shadow_hd is a circle: the piece at the corner is cut away, the centre shows.
        idleFor(100);
        // Drawing the frame into a bitmap applies the same clipping it gets on screen.
        Bitmap shown = Bitmap.createBitmap(a.frm_mask_animated.getWidth(),
                a.frm_mask_animated.getHeight(), Bitmap.Config.ARGB_8888);
        a.frm_mask_animated.draw(new Canvas(shown));
        assertEquals(Color.rgb(0xC6, 0x28, 0x28), shown.getPixel(120, 120));
        assertEquals(0, Color.alpha(shown.getPixel(5, 5)));
    }

    @Test
    public void gridTapsPickTheToppingOfTheirPageAndPosition() throws Exception {
        AnimationActivity a = start(0);
        // Each row holds a category button, whether to open page two, and the expected topping for
        // grid positions 0 to 3; null skips the position whose pick is random, which the next test
        // covers.
        Object[][] pages = {
                {a.rel_one, false, R.drawable.ketchup_1_1_hd, R.drawable.ketchup_4_1_hd,
                        R.drawable.ketchup_5_hd, R.drawable.ketchup_6_hd},
                {a.rel_one, true, R.drawable.ketchup_3_1_hd, R.drawable.ketchup_2_1_hd,
                        R.drawable.ketchup_7_hd, R.drawable.ketchup_8_hd},
                {a.rel_two, false, R.drawable.herbs_1_hd, R.drawable.herbs_2_1_hd,
                        R.drawable.herbs_3_1_hd, R.drawable.herbs_5_1_hd},
                {a.rel_two, true, R.drawable.herbs_4_1_hd, R.drawable.herbs_6_1_hd,
                        R.drawable.herbs_7_1_hd, R.drawable.herbs_8_1_hd},
                {a.rel_three, false, R.drawable.candy_6_hd, null,
                        R.drawable.candy_8_hd, R.drawable.candy_4_hd},
                {a.rel_three, true, R.drawable.candy_5_hd, R.drawable.candy_1_hd,
                        R.drawable.candy_7_hd, R.drawable.candy_3_hd},
                {a.rel_four, false, R.drawable.cheese_1_hd, R.drawable.cheese_2_hd,
                        R.drawable.cheese_3_hd, R.drawable.cheese_4_hd}};
        for (Object[] page : pages) {
            for (int position = 0; position < 4; position++) {
                if (page[2 + position] == null) {
                    continue;
                }
                ((View) page[0]).performClick();
                if ((Boolean) page[1]) {
                    a.item_next.performClick();
                }
                // Lets the grid lay out its cells, so getChildAt finds the item to tap.
                idleFor(100);
                tapItem(position);
                // ResourceId is the topping that later touches place.
                assertEquals(page[2 + position], a.ResourceId);
            }
        }
    }

    @Test
    public void candyPageOneItemTwoPicksAmongAllSixCandies() {
        AnimationActivity a = start(0);
        a.rel_three.performClick();
        idleFor(100);
        Set<Integer> picked = new HashSet<>();
        // Repeated taps gather every topping this item can pick; the set must be exactly the six
        // candy_2 variants.
        for (int i = 0; i < 300; i++) {
            tapItem(1);
            picked.add(a.ResourceId);
        }
        assertEquals(new HashSet<>(Arrays.asList(R.drawable.candy_2_1_hd, R.drawable.candy_2_2_hd,
                R.drawable.candy_2_3_hd, R.drawable.candy_2_4_hd, R.drawable.candy_2_5_hd,
                R.drawable.candy_2_6_hd)), picked);
    }

    @Test
    public void boilRunsTheSequenceAgainAndBringsBackAFreshResult() throws Exception {
        AnimationActivity a = start(1);
        cook();
        Drawable first = a.foregroundImage.getBackground();
        // Boil hides the result layers at once, before the sequence runs again.
        a.boile.performClick();
        View[] hidden = {a.after_own, a.foregroundImage, a.frm_mask_animated, a.share, a.boile, a.home};
        for (View v : hidden) {
            assertEquals(View.GONE, v.getVisibility());
        }
        cook();
        for (View v : hidden) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        // The result must be a new drawable, read from the file the second run wrote.
        assertNotSame(first, a.foregroundImage.getBackground());
        assertTrue(((BitmapDrawable) a.foregroundImage.getBackground()).getBitmap()
                .sameAs(BitmapFactory.decodeFile(a.tempPaths)));
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() throws Exception {
        start(0);
        cook();
        activity.share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share With Frinds", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the end of the shared text is fixed; any text before it is accepted.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.syvatix.game"));
    }

    @Test
    public void homeFinishesAndReturnsToTheDoughChoice() throws Exception {
        start(0);
        cook();
        activity.home.performClick();
        assertTrue(activity.isFinishing());
        // Robolectric records the started intent instead of launching it, so the target is read
        // from the shadow.
        assertEquals(ItemSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksForARating() {
        start(0);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rate_dialog_title),
                shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.rate_dialog_message),
                shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.rate_dialog_ok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button callbacks arrive through the main looper, hence the idle before the
        // started intent is read.
        shadowOf(getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.syvatix.game",
                rate.getDataString());
        assertFalse(dialog.isShowing());

        // A second back press builds a fresh dialog; its negative button must open the home screen
        // and finish the activity.
        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rate_dialog_no),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Equality rather than a bit test: NEW_TASK must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(activity.isFinishing());

        // The sequence's queued steps must not open the "Please Wait..." dialog on the finished screen.
        idleFor(15000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void eachEndShowsTheLoadedInterstitialAndPreloadsTheNext() throws Exception {
        // Reflection clears the singleton, so this test starts without an ad whatever earlier
        // tests in the same process left behind.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertNull(AdManager.getInstance().getAd());

        start(0);
        cook();
        InterstitialAd first = AdManager.getInstance().getAd();
        // The end of the first run must have created and loaded an ad.
        assertTrue(first.isLoaded());

        activity.boile.performClick();
        cook();
        InterstitialAd next = AdManager.getInstance().getAd();
        // The second end shows the first ad, which clears its loaded mark, and leaves a new loaded
        // ad for the next end.
        assertFalse(first.isLoaded());
        assertNotSame(first, next);
        assertTrue(next.isLoaded());
    }
}
