/*
 * Pairs a drawable resource id with the text of one rule.
 */
package game;

public final class GameRule {
    public int imageResId;
    public String text;

    public GameRule(int imageResId, String text) {

        this.imageResId = imageResId;
        this.text = text;
    }

}
