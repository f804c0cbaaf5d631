/*
 * RecyclerView adapter that shows at most four photo thumbnails from a list of files. The
 * constructor builds one full URL per file, and click handlers use these to open the full-screen
 * view. Binding loads each thumbnail with Picasso from a URL built the same way. When there are
 * more than four files, the fourth cell is dimmed and labelled with the number of files not shown.
 */
package app.ui.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.http.ApiHost;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.student.utils.AppUtils;

import java.util.ArrayList;

public class PhotoThumbnailAdapter extends RecyclerView.Adapter<PhotoThumbnailAdapter.PhotoViewHolder> {

    Context context;
    /**
     * Replaced by the constructor argument, which must not be null because its size is read
     * immediately.
     */
    private ArrayList<File> files = new ArrayList<>();
    ArrayList<String> paths;
    private LayoutInflater inflater;

    public PhotoThumbnailAdapter(Context context, ArrayList<File> files) {
        this.files = files;
        this.context = context;
        // paths stays index-aligned with files, so PhotoClickListener can use a bound position to
        // pick the URL.
        paths = new ArrayList<>();
        for (int i = 0; i < files.size(); i++)
            paths.add(ApiHost.apply(AppUtils.toAbsoluteUrl(files.get(i).getPathOrUrl())));
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_photo_detail, parent, false);
        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int i) {

        // The text is set for every cell, even hidden ones; with 7 files it reads "+3", and with 2
        // it reads "+-2" but stays invisible.
        holder.countView.setText("+" + (files.size() - 4));
        if (files.size() > 4) {
            // Index 3 is the last cell shown, since getItemCount caps the count at 4.
            if (i == 3) {
                holder.countView.setVisibility(View.VISIBLE);
                // 72 out of 255 is about 28 percent opacity.
                holder.imageView.setImageAlpha(72);//30%
            } else {
                holder.countView.setVisibility(View.INVISIBLE);
                // Each branch sets both alpha and visibility because a recycled holder keeps the
                // previous cell's state.
                holder.imageView.setImageAlpha(255);
            }
        } else {
            holder.imageView.setImageAlpha(255);
            holder.countView.setVisibility(View.INVISIBLE);
        }

        // Computed the same way as the matching entry in paths.
        String img = files.get(i).getPathOrUrl();
        img = ApiHost.apply(AppUtils.toAbsoluteUrl(img));
        Picasso.with(context).load(img)
                .into(holder.imageView, new PhotoLoadCallback(this));

        holder.imageView.setOnClickListener(new PhotoClickListener(this, i));
    }


    @Override
    public int getItemCount() {
        // For example, 3 files give 3 cells and 9 files give 4.
        if (files.size() <= 4)
            return files.size();
        else
            return 4;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView countView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
            countView = itemView.findViewById(R.id.tvCount);
        }
    }
}
