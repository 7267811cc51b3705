package game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.shwru.R;

import java.util.ArrayList;

// L'adapter per mostrare all'utente le regole del gioco
public final class GameRuleAdapter extends RecyclerView.d_2  {

    public ArrayList<GameRule> rules = new ArrayList<>();

    // Passando come parametro una lista di regole
    public GameRuleAdapter(ArrayList<GameRule> rules) {
        // The caller's list is held by reference, not copied, so a() and c() see its later
        // contents.
        this.rules = rules;
    }

    @Override // Istanza di che viewholder viene usato
    public RecyclerView.y_2 d(ViewGroup group) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still gives the view its layout params.
        View itemView = LayoutInflater.from(group.getContext()).inflate(R.layout.game_rule_item, group, false);
        return new RuleViewHolder(itemView);
    }

    @Override // Collego immagine e testo della regola alla vista
    public void c(RecyclerView.y_2 holder, int position) {
        // The cast holds because d() only ever creates RuleViewHolder.
        RuleViewHolder ruleViewHolder = (RuleViewHolder) holder;
        ruleViewHolder.image.setImageResource(rules.get(position).imageResId);
        ruleViewHolder.label.setText(rules.get(position).text);
    }

    @Override // Dimensione della lista di regole
    public int a() {
        return rules.size();
    }

    public final class RuleViewHolder extends RecyclerView.y_2 {

        public ImageView image;
        public TextView label;
        public RuleViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ruleImg);
            label = itemView.findViewById(R.id.ruleTxt);
        }

    }

}
