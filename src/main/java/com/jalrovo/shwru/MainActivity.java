/*
 * Main menu: both buttons share one onClick that tells them apart by view id. The play button
 * starts GameActivity; the rules button builds three image-and-text rules, shows them in a new
 * Dialog's list through GameRuleAdapter and wires the dialog's close button to a
 * DismissDialogListener that is given this activity.
 */
package com.jalrovo.shwru;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import game.DismissDialogListener;
import game.GameRule;
import game.GameRuleAdapter;

/**
 * Main screen: the play button opens the game, the rules button shows the rules dialog.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the most recent rules dialog; each tap on the rules button replaces it with a new one,
     * and AppTest reads it to check showing and closing.
     */
    public Dialog dialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.playBtn).setOnClickListener(this);
        findViewById(R.id.rulesBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.playBtn) {
            startActivity(new Intent(this, GameActivity.class));
        } else if (view.getId() == R.id.rulesBtn) {
            // The order the rules are added in is the order of the rows in the dialog.
            ArrayList<GameRule> rules = new ArrayList<>();
            rules.add(new GameRule(R.drawable.ic_mole, getString(R.string.rule_mole)));
            rules.add(new GameRule(R.drawable.ic_golden_mole, getString(R.string.rule_golden_mole)));
            rules.add(new GameRule(R.drawable.ic_tnt_mole, getString(R.string.rule_tnt_mole)));

            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_rules);
            ((RecyclerView) dialog.findViewById(R.id.rulesList)).setAdapter(new GameRuleAdapter(rules));
            dialog.findViewById(R.id.closeBtn).setOnClickListener(new DismissDialogListener(this));
            dialog.show();
        }
    }
}
