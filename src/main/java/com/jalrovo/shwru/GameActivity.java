/*
 * Runs a timed mole-tapping round on a portrait screen of nine image buttons. onCreate binds the
 * views, disables the mole buttons, fills the pool of candidate mole ids, starts a 30000 ms
 * countdown and registers a receiver for screen on and off broadcasts. The pause button toggles
 * between two paths. One is pauseGame, which clears the static running flag and cancels the timer.
 * The other restarts the countdown from the stored remaining time, kept as whole seconds plus
 * extra milliseconds. Back, stop and screen-off all pause, and onDestroy unregisters the receiver.
 */
package com.jalrovo.shwru;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gusakov.library.PulseCountDown;

import game.GameTimer;

import java.util.ArrayList;
import java.util.Objects;

public class GameActivity extends AppCompatActivity implements View.OnClickListener {

    public static boolean moleUp;
    /**
     * Static, so it is shared across instances; pauseGame clears it and onClick reads it to choose
     * between pausing and resuming.
     */
    public static boolean running;

    public ImageButton firstMoleButton, secondMoleButton, thirdMoleButton, fourthMoleButton, fifthMoleButton, sixthMoleButton,
            seventhMoleButton, eighthMoleButton, ninthMoleButton, pauseButton;
    /**
     * Pool of mole button ids to choose from; refillMoles appends to it and does not clear it
     * first.
     */
    public ArrayList<Integer> availableMoleIds = new ArrayList<>();
    public int moleButtonIds[] = {
            R.id.firstMoleBtn, R.id.secondMoleBtn, R.id.thirdMoleBtn,
            R.id.fourthMoleBtn, R.id.fifthMoleBtn, R.id.sixthMoleBtn,
            R.id.seventhMoleBtn, R.id.eigthMoleBtn, R.id.ninethMoleBtn
    };
    public CountDownTimer countDownTimer;
    public PulseCountDown pulseCountDown;
    /**
     * Remaining time split for resuming: 12345 ms is stored as 12 and 345, and onClick rebuilds 12
     * * 1000 + 345 = 12345.
     */
    public long wholeSeconds = 0L, extraMillis = 0L;
    public TextView countDownTimerText, scoreText, startPauseMessageText;
    public final ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        firstMoleButton = (ImageButton) findViewById(R.id.firstMoleBtn);
        secondMoleButton = (ImageButton) findViewById(R.id.secondMoleBtn);
        thirdMoleButton = (ImageButton) findViewById(R.id.thirdMoleBtn);
        fourthMoleButton = (ImageButton) findViewById(R.id.fourthMoleBtn);
        fifthMoleButton = (ImageButton) findViewById(R.id.fifthMoleBtn);
        sixthMoleButton = (ImageButton) findViewById(R.id.sixthMoleBtn);
        seventhMoleButton = (ImageButton) findViewById(R.id.seventhMoleBtn);
        eighthMoleButton = (ImageButton) findViewById(R.id.eigthMoleBtn);
        ninthMoleButton = (ImageButton) findViewById(R.id.ninethMoleBtn);
        countDownTimerText = (TextView) findViewById(R.id.countDownTimerTxt);
        scoreText = (TextView) findViewById(R.id.scoreTxt);
        startPauseMessageText = (TextView) findViewById(R.id.startPauseMessageTxt);
        pulseCountDown = (PulseCountDown) findViewById(R.id.pulseCountDown);
        pauseButton = (ImageButton) findViewById(R.id.pauseGameBtn);

        // Mole buttons start disabled; only the pause button gets a click listener in onCreate.
        firstMoleButton.setEnabled(false);
        secondMoleButton.setEnabled(false);
        thirdMoleButton.setEnabled(false);
        fourthMoleButton.setEnabled(false);
        fifthMoleButton.setEnabled(false);
        sixthMoleButton.setEnabled(false);
        seventhMoleButton.setEnabled(false);
        eighthMoleButton.setEnabled(false);
        ninthMoleButton.setEnabled(false);

        // Zero means there is no previous mole, so all nine ids go into the pool.
        refillMoles(0);

        pauseButton.setOnClickListener(this);

        startCountDown(30000);

        //Register On-Off Screen states recevier
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(screenStateReceiver, filter);
    }

    /**
     * When screen has turned off for some reason through power button etc. pause game so that
     * the user can come to it anytime later.
     */
    public final class ScreenStateReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Screen-on broadcasts also pass the filter but are ignored, so the game stays paused
            // until the player presses play.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                pauseGame();
            }
        }
    }

    public final void refillMoles(int previousId) {
        for (int i = 0; i < moleButtonIds.length; i++) {
            availableMoleIds.add(moleButtonIds[i]);
        }
        //We remove the field that appeared previously from randomly generated Mole IDs
        //So that a field doesn't appear in the same button previously showed
        if (previousId != 0) {
            // Boxing into an Integer selects remove(Object), which removes the matching value; a
            // plain int would call remove(int) and treat the id as a list index.
            availableMoleIds.remove(new Integer(previousId));
        }
    }

    public final void pauseGame() {
        running = false;
        // Stays null until the countdown callback has created a GameTimer, for example when
        // pausing during the opening count.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        pauseButton.setImageResource(R.drawable.play_selector);
    }

    public final void startCountDown(int millisInFuture) {
        // Until the first tick, the time left is the whole duration asked for.
        wholeSeconds = millisInFuture / 1000;
        extraMillis = millisInFuture % 1000;
        x2.a_2 onFinishListener = new x2.a_2() {
            @Override
            public void a() {
                // The GameTimer is built only when this callback runs, and it always gets the full
                // millisInFuture passed to startCountDown.
                countDownTimer = new GameTimer(GameActivity.this, millisInFuture).start();
            }
        };
        // Throws NullPointerException if the layout had no pulseCountDown view, before any of its
        // fields are set.
        Objects.requireNonNull(pulseCountDown);
        pulseCountDown.p = onFinishListener;
        pulseCountDown.l = pulseCountDown.i.a;
        pulseCountDown.d();
    }

    @Override
    public final void onBackPressed() {
        // Pausing first cancels the timer before the activity finishes.
        pauseGame();
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any move to the background pauses, and the player resumes by tapping play.
        pauseGame();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenStateReceiver);
    }

    @Override
    public void onClick(View view) {
        // Only the pause button is wired to this listener.
        if (view.getId() == R.id.pauseGameBtn) {
            if (running) {
                pauseGame();
            } else {
                // Resuming hides the message and restarts from the stored remaining time, not from
                // 30000 ms.
                startPauseMessageText.setVisibility(View.GONE);
                startCountDown((int) wholeSeconds * 1000 + (int) extraMillis);
                pauseButton.setImageResource(R.drawable.pause_selector);
            }
        }
    }
}
