/*
 * Robolectric tests for the app start and the two simple screens: the application object and its
 * attribution setup, the launcher entry leading to the main screen and on to the game, the rules
 * dialog rows and close button, and the result screen's score text. Each test builds activities
 * through Robolectric, drives them by clicks and reads state through public fields such as
 * MainActivity.dialog.
 */
package com.jalrovo.shwru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherStartsMainScreenUnderMyApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // MyApplication keeps itself in a static field, which must be the same object Robolectric
        // created as the application.
        assertSame(app, MyApplication.instance);
        AppsFlyerLib attribution = AppsFlyerLib.getInstance();
        // The AppsFlyerLib here starts at -1, so 0 proves the app set the session gap itself.
        assertEquals(0, attribution.minTimeBetweenSessions);
        assertEquals("YOUR_APPSFLYER_DEV_KEY", attribution.devKey);
        assertSame(((MyApplication) app).conversionListener, attribution.listener);
        // startedWith stays null until start is called, so this also proves start ran with the
        // application.
        assertSame(app, attribution.startedWith);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the click listeners are in place before the
        // click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.playBtn).performClick();
        // Robolectric records started intents instead of launching them; the next one must target
        // GameActivity.
        assertEquals(GameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rulesDialogListsTheRulesAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The RecyclerView on this class path adds every row during setAdapter, so the three rows
        // are children right after the click, with no layout pass.
        main.findViewById(R.id.rulesBtn).performClick();
        assertTrue(main.dialog.isShowing());
        ViewGroup list = main.dialog.findViewById(R.id.rulesList);
        assertEquals(3, list.getChildCount());
        int[] images = {R.drawable.ic_mole, R.drawable.ic_golden_mole, R.drawable.ic_tnt_mole};
        int[] texts = {R.string.rule_mole, R.string.rule_golden_mole, R.string.rule_tnt_mole};
        // Rows keep the order the rules were added in: mole, golden mole, TNT mole.
        for (int i = 0; i < 3; i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.ruleImg);
            TextView text = list.getChildAt(i).findViewById(R.id.ruleTxt);
            // getCreatedFromResId reports which drawable resource the image was loaded from.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(main.getString(texts[i]), text.getText().toString());
        }

        main.dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(main.dialog.isShowing());
    }

    @Test
    public void resultScreenShowsTheFinalScore() {
        // The score travels as a string and must be shown unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("FINAL_SCORE_VALUE_EXTRA", "12");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("12", ((TextView) result.findViewById(R.id.finalScoreTxt)).getText().toString());
    }
}
