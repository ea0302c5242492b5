/*
 * Shows photo thumbnails from a list of TaskPicture that it shares with its caller. Each bind
 * loads the picture's path into the row's ImageView, and each tap reports the holder's current
 * position to one listener.
 */
package com.galmeza.claimdiconsumeroic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.interfaces.ICustomItemClickedListener;
import com.galmeza.claimdiconsumeroic.utils.ImageUtils;

import java.util.List;

/**
 * Thumbnails of the accident photos, one item_isp_photo each, from the picture's local file. A tap
 * goes to the item listener with the photo's position.
 */
public class ISPPhotoAdapter extends RecyclerView.Adapter<ISPPhotoAdapter.PhotoViewHolder> {
    private Context context;
    /**
     * The caller's own list, so photos it adds show after notifyDataSetChanged.
     */
    private List<TaskPicture> taskPictures;
    private ICustomItemClickedListener itemClickedListener;

    /**
     * Kept by reference and may be null; getItemCount then reports an empty list.
     */
    public ISPPhotoAdapter(Context context, List<TaskPicture> taskPictures) {
        this.context = context;
        this.taskPictures = taskPictures;
    }

    public void addItemClickedListener(ICustomItemClickedListener listener) {
        this.itemClickedListener = listener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_isp_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // Called again for every reused holder, so the image always comes from the picture now at
        // this position.
        ImageUtils.displayImage(context, holder.ivPhoto, taskPictures.get(position).getPath());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing, so the adapter can be set before any
        // photo exists.
        return taskPictures == null ? 0 : taskPictures.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps during a pending data change, when the position is NO_POSITION, are
                    // dropped.
                    if (itemClickedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickedListener.onItemClicked(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
