/*
 * Builds the home screen from two sources. The categories in assets/jokes.json are cut down to
 * maps of id and CategoryName and shown by JokesCategoryAdapter in a vertical list. The files in
 * the app's external pictures folder are passed as absolute paths to MycreationAdapter in a
 * three-column grid. loadJokes is static, so ChangeJokesActivity can reparse the same asset to get
 * the jokes the maps leave out. Both lists are read once in onCreate, so files added later appear
 * only when the activity is created again.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

/**
 * Home screen: the joke categories, and under them a grid of the pictures in the creations folder.
 */
public class First_TaptoStart_Activity extends Activity {
    RecyclerView rv_category;
    RecyclerView rv_creation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_tapto_start_activity);

        ArrayList<HashMap<String, String>> categories = new ArrayList<>();
        JSONArray jokes = loadJokes(this);
        for (int i = 0; i < jokes.length(); i++) {
            JSONObject category = jokes.optJSONObject(i);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", category.optString("id"));
            map.put("CategoryName", category.optString("CategoryName"));
            categories.add(map);
        }
        rv_category = findViewById(R.id.rv_category);
        rv_category.setLayoutManager(new LinearLayoutManager(this));
        rv_category.setAdapter(new JokesCategoryAdapter(this, categories));

        ArrayList<String> filePaths = new ArrayList<>();
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage is unavailable, and listFiles gives
        // null if the folder cannot be read. Either way the grid gets an empty list, and its order
        // otherwise follows listFiles, which sets none.
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                filePaths.add(file.getAbsolutePath());
            }
        }
        rv_creation = findViewById(R.id.rv_creation);
        rv_creation.setLayoutManager(new GridLayoutManager(this, 3));
        rv_creation.setAdapter(new MycreationAdapter(this, filePaths));
    }

    /**
     * The categories of assets/jokes.json, each with "id", "CategoryName" and "jokes".
     */
    public static JSONArray loadJokes(Context context) {
        // The \A delimiter matches only at the start of input, so next() returns the whole file as
        // one token.
        try (Scanner scanner = new Scanner(context.getAssets().open("jokes.json"), "UTF-8")) {
            return new JSONArray(scanner.useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            // A missing asset or malformed JSON gives an empty array, so callers get no categories
            // instead of an exception.
            return new JSONArray();
        }
    }
}
