/*
 * Fills a RecyclerView grid with images read from files on disk. Each new row inflates the grid
 * item layout once, and its nested holder keeps a reference to the image view. Each bind decodes
 * the file at that row's position and puts the result in that image view. The item count follows
 * the size of the path list.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class MycreationAdapter extends RecyclerView.Adapter<MycreationAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after the adapter
     * is notified of them.
     */
    ArrayList<String> filePaths;

    public MycreationAdapter(Context context, ArrayList<String> filePaths) {
        this.context = context;
        this.filePaths = filePaths;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item_creation, viewGroup, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Decodes the whole file on the main thread on every bind. BitmapFactory returns null for
        // a file it cannot decode, which leaves the image view empty.
        Bitmap bmp = BitmapFactory.decodeFile(filePaths.get(i));
        viewHolder.iv_creationimage.setImageBitmap(bmp);
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_creationimage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_creationimage = itemView.findViewById(R.id.thumbImage);
        }
    }
}
