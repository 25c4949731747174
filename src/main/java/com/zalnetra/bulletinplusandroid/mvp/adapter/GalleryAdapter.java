package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.model.GalleryItem;
import com.zalnetra.bulletinplusandroid.mvp.view.GridViewItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * Grid of gallery images. Each file is loaded once with Picasso; the bitmap is kept on its
 * GalleryItem and reported to the LoadListener with the item's position.
 */
public class GalleryAdapter extends ArrayAdapter<GalleryItem> {

    private int mResource;
    private OnItemClickListener mItemClickListener;
    private LoadListener mLoadListener;
    /**
     * Picasso keeps only weak references to targets, so the pending ones are held here by
     * position; a position with a target is not requested again.
     */
    private SparseArray<Target> mTargets = new SparseArray<>();

    public interface OnItemClickListener {
        void onItemClicked(GalleryItem item, int position);
    }

    public interface LoadListener {
        void onImageLoad(Bitmap bitmap, int position);
    }

    /**
     * The items stay in ArrayAdapter. Targets are keyed by position, so positions must keep
     * pointing at the same items for the adapter's life.
     */
    public GalleryAdapter(Context context, int resource, List<GalleryItem> items, LoadListener loadListener) {
        super(context, resource, items);
        mResource = resource;
        mLoadListener = loadListener;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        }
        GridViewItem imageView = view.findViewById(R.id.gallery_grid_imageview);
        final GalleryItem item = getItem(position);

        // A recycled cell must not keep the previous image while this one is loading.
        imageView.setImageBitmap(item.getBitmap());
        // A position is requested at most once. A failed load keeps its target and is never
        // retried, and the cell stays empty.
        if (item.getBitmap() == null && mTargets.get(position) == null) {
            loadImage(item, position);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(item, position);
                }
            }
        });
        return view;
    }

    /**
     * On load the grid is redrawn from the stored bitmaps, so the cell shows it whichever view it
     * has by then.
     */
    private void loadImage(final GalleryItem item, final int position) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The bitmap is stored before the refresh so the redraw finds it on the item.
                item.setBitmap(bitmap);
                notifyDataSetChanged();
                if (mLoadListener != null) {
                    mLoadListener.onImageLoad(bitmap, position);
                }
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // The cell stays empty; the kept target keeps it from being requested again.
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Stored before the request because Picasso may answer at once from its memory cache, and
        // the target must already be held. Targets are never removed.
        mTargets.put(position, target);
        Picasso.get().load(item.getFile()).into(target);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setLoadListener(LoadListener loadListener) {
        this.mLoadListener = loadListener;
    }
}
