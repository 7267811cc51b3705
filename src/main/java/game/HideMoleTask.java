package game;

import android.widget.ImageButton;

import com.jalrovo.shwru.GameActivity;
import com.jalrovo.shwru.R;

/**
 * Runs 500 ms after a mole appears. It rebuilds the pool of available holes from the mole just
 * shown, then returns it to a hole.
 */
public final class HideMoleTask implements Runnable {

    public final GameActivity activity;
    public final ImageButton button;

    public HideMoleTask(GameActivity gameActivity, ImageButton mole) {
        activity = gameActivity;
        button = mole;
    }

    @Override
    public void run() {
        activity.availableMoleIds.clear(); // Svuoto la lista dei topi disponibili
        activity.refillMoles(button.getId()); // Riempio di nuovo la lista passando l'id del topo appena mostrato
        button.setImageResource(R.drawable.ic_mole_hole); // Setto l'immagine del button (immagine del topo nella tana)
        // Once disabled, the button's clicks are ignored by MoleClickListener.
        button.setEnabled(false); // Disabilito il topo
        // Clearing this lets the next onTick show another mole.
        GameActivity.moleUp = false;
    }

}
