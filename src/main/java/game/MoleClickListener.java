package game;

import android.view.View;
import android.widget.ImageButton;

import com.jalrovo.shwru.GameActivity;
import com.jalrovo.shwru.R;

public final class MoleClickListener implements View.OnClickListener {

    public final GameActivity activity;
    public final ImageButton button;
    public final boolean isTntMole;
    public final boolean isGolden;

    public MoleClickListener(GameActivity gameActivity, ImageButton imageButton, boolean tnt,
                             boolean golden) {

        activity = gameActivity;
        button = imageButton;
        isTntMole = tnt;
        isGolden = golden;

    }

    @Override
    public void onClick(View v) {
        // Clicks on a hole are ignored; only a currently shown mole scores.
        if (!button.isEnabled()) { // Se non è abilitato
            return;
        }

        button.setImageResource(R.drawable.ic_mole_hole);
        button.setEnabled(false); // A whacked mole scores only once

        if (isTntMole) { // Se si è cliccato su un tnt mole
            // cancel() does not invoke onFinish(), so it is called directly to end the game at
            // once.
            activity.countDownTimer.cancel(); // Interrompo il timer
            activity.countDownTimer.onFinish(); // Faccio partire il metodo onFinish
        } else {
            String score;
            if (isGolden) { // Se si è cliccato su un topo d'oro
                // scoreText must hold a plain integer, or parseInt throws NumberFormatException.
                // For example, "7" becomes "10" for a golden mole and "8" otherwise.
                score = String.valueOf(Integer.parseInt(activity.scoreText.getText().toString() ) + 3); // eseguo le magie per aggiungere 3 punti
            } else {
                score = String.valueOf(Integer.parseInt(activity.scoreText.getText().toString() ) + 1); // altrimenti le magie per aggiungere 1
            }
            activity.scoreText.setText(score); // aggiorno il testo del punteggio
        }
    }

}
