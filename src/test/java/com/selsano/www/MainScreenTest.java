package com.selsano.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlenia.comm.widget.CustomBottomNavigation;
import com.selsano.www.dialog.EditInfoTipDialog;
import com.selsano.www.dialog.HomeQuitDialog;
import com.selsano.www.dialog.NewerTipsHeadDialog;
import com.selsano.www.dialog.YouthModeDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.manager.AppUserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.stream.IntStream;

/** The main screen's exit offer and the newcomer tips, against the stand-in (MainActivityTest has its popup chain). */
@RunWith(StandInRunner.class)
public class MainScreenTest {

    /** The offer reads one line to a line, and its buttons lie on the screen. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void leavingOffersAManACallWithTheNewestWomanAndCancelCloses() {
        // The woman signs up first, so she is the newest woman the man's exit offer should name.
        // Her name is read while she is still the signed-in user.
        TestSession.login("female");
        String her = AppUserManager.getInstance().getName();
        // This second login signs her out and leaves the man's MainActivity on top.
        AppHost host = TestSession.login("male");
        MainActivity main = (MainActivity) host.top();
        // Lets the main screen's startup requests settle before the back press.
        host.runQuiet(1_000, 10_000);
        main.onBackPressed();
        Dialog quit = host.showing(HomeQuitDialog.class);
        TextView name = quit.findViewById(R.id.dialogUserName), offer = quit.findViewById(R.id.dialogContentText);
        // Lets the dialog's text arrive and its layout run before it is read.
        host.runQuiet(1_000, 5_000);
        assertEquals(her, name.getText().toString());
        // A line count needs layout. The fixed screen qualifiers make the count depend only on
        // that width.
        assertEquals(1, name.getLineCount());
        assertEquals(1, offer.getLineCount());
        View call = quit.findViewById(R.id.dialogConfirm);
        // A laid-out button with a background that is wider than it is tall rules out a collapsed
        // or empty confirm button.
        assertTrue(call.getBackground() != null && call.getWidth() > call.getHeight());
        host.tap(quit.findViewById(R.id.dialogCancel));
        // Cancel leaves the app, so the test passes once MainActivity is finishing.
        host.runUntil(main::isFinishing, 5_000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewWomanIsGuidedToHerHeadAndHerFirstMoment() {
        AppHost host = TestSession.login("female");
        MainActivity main = (MainActivity) host.top();
        CustomBottomNavigation nav = main.findViewById(R.id.mainNavigation);
        View tip = main.findViewById(R.id.llNewerTipsDy);
        TextView tipText = main.findViewById(R.id.tvContentDy);

        // The Mine tab: after the youth mode notice, the head upload tip with its reward.
        nav.setCurrentItem(5);
        // The youth-mode notice comes first. Its submit must be clicked before the head-upload tip
        // shows.
        host.showing(YouthModeDialog.class).findViewById(R.id.dialog_youth_submit).performClick();
        Dialog head = host.showing(EditInfoTipDialog.class);
        // The title must end in the 10-coin reward.
        assertTrue(((TextView) head.findViewById(R.id.dialog_edit_info_title)).getText().toString().endsWith("10金币"));
        head.dismiss();
        // The guide's picture says what to tap: a word on its colour, not one plain colour.
        Dialog guide = host.showing(NewerTipsHeadDialog.class);
        Bitmap word = ((BitmapDrawable) ((ImageView) guide.findViewById(R.id.viewIcon)).getDrawable()).getBitmap();
        // Every pixel's colour is collected. A one-colour image yields 1 distinct colour and a
        // plain word on one colour yields about 2, while lettering drawn on a colour adds the
        // blended edge shades, giving more than 2. Real pixels need the NATIVE graphics mode.
        assertTrue(IntStream.range(0, word.getWidth() * word.getHeight()).map(i -> word.getPixel(i % word.getWidth(), i / word.getWidth())).distinct().count() > 2);
        guide.dismiss();

        nav.setCurrentItem(2);
        // The post tip shows only after the tab's content loads, so the test waits up to 10 s.
        host.runUntil(() -> tip.getVisibility() == View.VISIBLE, 10_000);
        // The message is the actual text, so a failure shows what appeared instead of the
        // first-post prompt.
        assertTrue(tipText.getText().toString(), tipText.getText().toString().startsWith("发布第一条动态"));
    }
}
