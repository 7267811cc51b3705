/*
 * Robolectric tests driving GameActivity on a main-looper clock that moves only when a test idles:
 * a 3 s pulse countdown, then a 30 s round with one mole shown per 500 ms, scoring by mole kind,
 * pause and resume through the button, screen-off, stop and back, and the hand-off of the score to
 * ResultActivity. Each test builds a fresh activity after resetting the activity's static flags,
 * so every expected time text is an exact sum of idled milliseconds.
 */
package com.jalrovo.shwru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;

import game.GameTimer;
import game.MoleClickListener;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    ActivityController<GameActivity> controller;
    GameActivity game;

    @Before
    public void openGame() {
        // These flags are static, so they outlive the previous test's activity in the same JVM and
        // must be cleared before a new one is built.
        GameActivity.moleUp = false;
        GameActivity.running = false;
        // Robolectric moves the clock on by a frame delay at each drawn frame; the 1 ms ticks
        // need a clock that moves only when the test idles.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // setup() takes the activity through create, start and resume, which starts the pulse
        // countdown.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
    }

    void idle(long millis) {
        // Runs every main-looper task due within the given time, advancing the clock by exactly
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    int image(int id) {
        return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    ImageButton moleUp() {
        // A hole's button is enabled only while its mole is up, so the first enabled one is the
        // visible mole, and null means none is showing.
        for (int id : game.moleButtonIds) {
            if (game.findViewById(id).isEnabled()) {
                return game.findViewById(id);
            }
        }
        return null;
    }

    void assertPausedAt(String time) {
        // Waits 100 ms first, so a clock that kept running would show a different time.
        idle(100);
        assertEquals(R.drawable.play_selector, image(R.id.pauseGameBtn));
        assertEquals(time, text(R.id.countDownTimerTxt));
    }

    @Test
    public void roundStartsAfterThePulseCountdown() {
        assertNull(moleUp());
        // With the count at 3, the pulse view shows 2 at 1 s and 1 at 2 s, and at 3 s it hides and
        // hands over to the round.
        assertEquals("3", text(R.id.pulseCountDown));
        idle(1000);
        assertEquals("2", text(R.id.pulseCountDown));
        // The round timer does not exist until the countdown ends.
        assertNull(game.countDownTimer);
        idle(2000);
        assertEquals(View.GONE, game.pulseCountDown.getVisibility());
        assertEquals("30.000", text(R.id.countDownTimerTxt));
        idle(127);
        // 30000 - 127 = 29873 ms, shown as seconds with three decimals.
        assertEquals("29.873", text(R.id.countDownTimerTxt));
    }

    @Test
    public void aMoleShowsInAFreeHoleAndHidesAfter500ms() {
        idle(3000);
        ImageButton mole = moleUp();
        assertTrue(Arrays.asList(R.drawable.ic_mole, R.drawable.ic_golden_mole, R.drawable.ic_tnt_mole)
                .contains(image(mole.getId())));
        idle(499);
        assertSame(mole, moleUp());
        idle(1);
        assertFalse(mole.isEnabled());
        assertEquals(R.drawable.ic_mole_hole, image(mole.getId()));
        // The next mole comes up in a different hole at the same moment the old one hides.
        assertNotEquals(mole.getId(), moleUp().getId());
    }

    @Test
    public void whackingTheMoleThatIsUpScoresOne() {
        idle(3000);
        // Skips golden and TNT moles in 500 ms steps, since they score differently or end the
        // round.
        while (image(moleUp().getId()) != R.drawable.ic_mole) {
            idle(500);
        }
        ImageButton mole = moleUp();
        mole.performClick();
        // The second click lands on a disabled hole, so it adds nothing and the score stays 1.
        mole.performClick();
        assertEquals("1", text(R.id.scoreTxt));
    }

    @Test
    public void roundEndsWithTheResultScreen() {
        // The result extra carries whatever the score text shows, so setting the text directly is
        // enough to test the hand-off.
        game.scoreText.setText("7");
        // 33000 ms covers the 3 s countdown plus the full 30 s round.
        idle(33000);
        assertEquals("0.000", text(R.id.countDownTimerTxt));
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("7", result.getStringExtra("FINAL_SCORE_VALUE_EXTRA"));
    }

    @Test
    public void pauseStopsTheTimerAndResumeGoesOnFromTheTimeLeft() {
        idle(1000);
        // A tap during the first 3-2-1 starts it again for the whole round.
        game.pauseButton.performClick();
        // 3000 ms for the restarted countdown plus 127 ms of round, so the time reads 29.873.
        idle(3127);
        game.pauseButton.performClick();
        assertPausedAt("29.873");
        // A paused game stays put however long the clock runs.
        idle(5000);
        assertEquals("29.873", text(R.id.countDownTimerTxt));

        game.pauseButton.performClick();
        assertEquals(View.GONE, game.startPauseMessageText.getVisibility());
        assertEquals(R.drawable.pause_selector, image(R.id.pauseGameBtn));
        // Resuming runs a new 3 s countdown before the round goes on, so only 100 ms come off:
        // 29873 - 100 = 29773.
        idle(3100);
        assertEquals("29.773", text(R.id.countDownTimerTxt));
    }

    @Test
    public void screenOffStopAndBackPauseTheGame() {
        idle(3000);
        // The broadcast alone pauses the game, before any round time has passed.
        game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertPausedAt("30.000");

        game.pauseButton.performClick();
        // Each resume costs the 3 s countdown and then 100 ms of round time, so each later pause
        // lands 100 ms lower.
        idle(3100);
        // Leaving the foreground through pause and then stop also pauses the game.
        controller.pause().stop();
        assertPausedAt("29.900");

        game.pauseButton.performClick();
        idle(3100);
        game.onBackPressed();
        assertPausedAt("29.800");
        // Back both pauses the game and finishes the activity.
        assertTrue(game.isFinishing());
    }

    @Test
    public void timeTextIsPaddedAndTurnsOrangeThenRed() {
        // A timer that is built here but never started; onTick is called directly to test only the
        // text and the colour.
        GameTimer timer = new GameTimer(game, 30000);
        int plain = game.countDownTimerText.getCurrentTextColor();
        int orange = game.getColor(R.color.dark_orange_color);
        int red = game.getColor(R.color.red_record_color);
        long[] ticks = {12345, 9999, 4045, 3005};
        // Under ten seconds the value gets two leading spaces.
        String[] texts = {"12.345", "  9.999", "  4.045", "  3.005"};
        // So orange starts at or below 9999 ms, and red somewhere between 4045 and 3005 ms.
        int[] colours = {plain, orange, orange, red};
        for (int i = 0; i < ticks.length; i++) {
            timer.onTick(ticks[i]);
            assertEquals(texts[i], text(R.id.countDownTimerTxt));
            assertEquals(colours[i], game.countDownTimerText.getCurrentTextColor());
        }
    }

    @Test
    public void refillMolesTakesTheShownMoleOutByValue() {
        game.availableMoleIds.clear();
        // Of the nine hole ids, all but the one passed in come back: eight, with the fifth missing
        // and the ninth present.
        game.refillMoles(R.id.fifthMoleBtn);
        assertEquals(8, game.availableMoleIds.size());
        assertFalse(game.availableMoleIds.contains(R.id.fifthMoleBtn));
        assertTrue(game.availableMoleIds.contains(R.id.ninethMoleBtn));
    }

    @Test
    public void moleClicksScoreByKindAndTntEndsTheRound() {
        idle(3000);
        // After the 3 s countdown the round is running, so clicks count.
        ImageButton button = game.firstMoleButton;
        button.setEnabled(false);
        // A click on a disabled button, a hole with no mole, scores nothing.
        new MoleClickListener(game, button, false, false).onClick(button);
        assertEquals("0", text(R.id.scoreTxt));

        button.setEnabled(true);
        new MoleClickListener(game, button, false, false).onClick(button);
        button.setEnabled(true);
        // With the fourth argument true the click adds 3 on top of the earlier plain 1, giving 4,
        // and the hole shows empty again.
        new MoleClickListener(game, button, false, true).onClick(button);
        assertEquals("4", text(R.id.scoreTxt));
        assertEquals(R.drawable.ic_mole_hole, image(button.getId()));

        button.setEnabled(true);
        // With the third argument true the round ends at once: the time shows 0.000, stays there
        // after a further second, and the result screen gets the score 4 unchanged.
        new MoleClickListener(game, button, true, false).onClick(button);
        assertEquals("0.000", text(R.id.countDownTimerTxt));
        idle(1000);
        assertEquals("0.000", text(R.id.countDownTimerTxt));
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("4", result.getStringExtra("FINAL_SCORE_VALUE_EXTRA"));
    }
}
