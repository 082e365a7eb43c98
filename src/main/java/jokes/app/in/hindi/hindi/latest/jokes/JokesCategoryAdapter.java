/*
 * RecyclerView adapter that inflates item_list_jokes per category map and binds its name. A tap on
 * a row's card writes that row's id into the static cat_id and starts ChangeJokesActivity through
 * the context given at construction. That activity reads cat_id in onCreate. The static field is
 * the only thing linking the two screens, since the Intent carries no extras, so the write has to
 * come before startActivity. The field keeps its value across adapters and activities until the
 * next tap.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists joke categories, one row per map in categoryList, showing its "CategoryName"; tapping a row
 * opens ChangeJokesActivity.
 */
public class JokesCategoryAdapter extends RecyclerView.Adapter<JokesCategoryAdapter.ViewHolder> {
    /**
     * Static, so it outlives this adapter. It holds the "id" of the last tapped category and stays
     * null until the first tap.
     */
    public static String cat_id;
    ArrayList<HashMap<String, String>> categoryList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_jokes, viewGroup, false);
        return new ViewHolder(listItem);
    }
    public JokesCategoryAdapter(Context context, ArrayList<HashMap<String, String>> categories) {
        // Used by the click listener to start ChangeJokesActivity. The home screen passes itself
        // here.
        this.context = context;
        this.categoryList = categories;

    }
    Context context;
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.txt_catshayari.setText(categoryList.get(position).get("CategoryName"));
        // Each bind sets a new listener holding that bind's position. A recycled holder therefore
        // always reports the id of the item it currently shows.
        viewHolder.card_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the Intent is sent, so the id is already in place when
                // ChangeJokesActivity starts.
                cat_id=categoryList.get(position).get("id");
                Intent in=new Intent(context,ChangeJokesActivity.class);
                context.startActivity(in);
            }
        });
    }
    @Override
    public int getItemCount() {
        // One row per map; an empty list shows no rows.
        return categoryList.size();
    }

    /**
     * Caches the name text and the clickable card, so binding does no view lookups.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder {
        TextView txt_catshayari;
        LinearLayout card_text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_catshayari = itemView.findViewById(R.id.txt_catshayari);
            card_text = itemView.findViewById(R.id.card_text);
        }
    }
}
