package game;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageButton;

import com.jalrovo.shwru.GameActivity;
import com.jalrovo.shwru.R;
import com.jalrovo.shwru.ResultActivity;

import java.util.Random;

public final class GameTimer extends CountDownTimer {

    public final GameActivity activity;
    public GameTimer(GameActivity gameActivity, long millisInFuture) {
        // A 1 ms tick interval makes onTick run as often as the looper allows, which keeps the
        // millisecond display moving.
        super(millisInFuture, 1);
        activity = gameActivity;
    }

    @Override
    public void onFinish() { // Metodo chiamato al termine del Timer
        String finalScore;
        activity.countDownTimerText.setText("0.000"); // Mostro infine 0.000
        finalScore = activity.scoreText.getText().toString(); // Salvo il punteggio
        activity.startActivity(new Intent(activity, ResultActivity.class).putExtra("FINAL_SCORE_VALUE_EXTRA", finalScore)); // Passo ad ResultActivity
    }

    @Override
    public void onTick(long millisUntilFinished) {
        GameActivity.running = true;
        // For 12345 ms this gives 12 seconds and 345 ms, shown as "12.345". Because of % 60,
        // seconds always has at most two digits, so strSecond is always set.
        long seconds = millisUntilFinished / 1000 % 60; // Salvo i secondi
        activity.wholeSeconds = seconds; // Assegno la variabile alla Activity
        long millis = millisUntilFinished % 1000; // Salvo i millisecondi
        activity.extraMillis = millis; //  Assegno la variabile alla Activity
        String strSecond = "";
        String strMilliseconds = "";
        /*
            Controllo la dimensione del secondo, se è minore di 2,
            aggiungo davanti due spazi, se è uguale a 2 non aggiungo nulla,
            altrimenti resta vuoto
        */
        if (String.valueOf(seconds).length() < 2) {
            strSecond = " " + " " + seconds;
        } else if (String.valueOf(seconds).length() == 2) {
            strSecond = "" + seconds;
        }

        // Controllo il millisecondo, se è minore di 2 aggiungo zeri, se è minore di 3 lo stesso, se è uguale a 3 non faccio nulla
        if (String.valueOf(millis).length() < 2) {
            strMilliseconds = "0" + "0" + millis;
        } else if (String.valueOf(millis).length() < 3) {
            strMilliseconds = "0" + millis;
        } else if (String.valueOf(millis).length() == 3) {
            strMilliseconds = "" + millis;
        }

        // Cambio i colori in caso sia superata una determinata soglia di tempo
        if (seconds < 10 && seconds > 3) {
            activity.countDownTimerText.setTextColor(activity.getResources().getColor(R.color.dark_orange_color));
        } else if (seconds <= 3) {
            activity.countDownTimerText.setTextColor(activity.getResources().getColor(R.color.red_record_color));
        }

        activity.countDownTimerText.setText(strSecond + "." + strMilliseconds); // Formattazione del tempo in secondi + millisecondi

        // Se la macchina non è attiva
        if (!GameActivity.moleUp) {
            // Values 0 and 1 give TNT (2 in 20), 2 gives golden (1 in 20), and 3 to 19 give a
            // normal mole.
            int rand = new Random().nextInt(20); // Genero un numero random per la % di prob, con 20 possibilità
            boolean isTntMole = false; // Boolean che dice se è un topo tnt
            boolean isGolden = false; // Boolean che dice se è un topo d'oro

            if (rand == 0 || rand == 1) { // Topo tnt
                isTntMole = true;
            }

            if (rand == 2) { // Topo d'oro
                isGolden = true;
            }

            // availableMoleIds must not be empty, or nextInt throws IllegalArgumentException.
            final ImageButton mole = activity.findViewById(activity.availableMoleIds.get(new Random().nextInt(activity.availableMoleIds.size()))); // Trovo un button tra quelli disponibili
            mole.setImageResource(R.drawable.ic_mole); // Imposto l'immagine standard del topo

            if (isTntMole) { // Se è un topo tnt
                mole.setImageResource(R.drawable.ic_tnt_mole); // cambio immagine del topo
            }

            if (isGolden) { // Se è uno d'oro
                mole.setImageResource(R.drawable.ic_golden_mole); // cambia immagine del topo
            }

            mole.setEnabled(true); // Abilito il button (lo rendo cliccabile)
            GameActivity.moleUp = true; // Imposto a true per dire che la "macchina è accesa"

            // new Handler() binds to the calling thread's looper, so the hide task runs on the
            // same thread as the tick.
            final Handler handler = new Handler(); // Creo un delay
            handler.postDelayed(new HideMoleTask(activity, mole), 500); // Dopo 500 ms nascondo il topo

            // Imposto su ogni topo un listener che gestisce il click
            for (int moleButtonId : activity.moleButtonIds) { // Ciclo tutti i button id dei topi
                final ImageButton button = activity.findViewById(moleButtonId);
                button.setOnClickListener(new MoleClickListener(activity, button, isTntMole, isGolden)); // Imposto un listener al topo (button) che mi gestirà il click
            }

        }

    }

}
