/*
 * Looks up the tapped category's jokes and pages through them. onCreate reparses the asset with
 * First_TaptoStart_Activity.loadJokes and keeps the jokes array of the category whose id equals
 * the static JokesCategoryAdapter.cat_id. Each tap on the next button then advances position,
 * wrapping back to the start.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The jokes of the category last tapped (JokesCategoryAdapter.cat_id), one at a time.
 */
public class ChangeJokesActivity extends Activity {
    TextView txt_joke;
    Button btn_next;
    /**
     * Stays empty when no category id matches, including when cat_id is null, so optString shows
     * "" at index 0.
     */
    JSONArray jokes = new JSONArray();
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_jokes_activity);

        JSONArray categories = First_TaptoStart_Activity.loadJokes(this);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            if (category.optString("id").equals(JokesCategoryAdapter.cat_id)) {
                jokes = category.optJSONArray("jokes");
            }
        }
        txt_joke = findViewById(R.id.txt_joke);
        btn_next = findViewById(R.id.btn_next);
        txt_joke.setText(jokes.optString(position));
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position++;
                if (position >= jokes.length()) {
                    // Wraps past the end: with three jokes, taps from index 0 show 1, then 2, then
                    // 0. With no jokes, position stays 0.
                    position = 0;
                }
                txt_joke.setText(jokes.optString(position));
            }
        });
    }
}
