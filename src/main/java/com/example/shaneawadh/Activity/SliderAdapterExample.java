/*
 * Supplies pages to an auto image slider and chooses each page's background image, optional
 * animated GIF and caption style from its position. Images come from drawable resources through
 * Glide. The page count comes only from setCount, and getCount returns it, so the slider has no
 * pages until setCount is called with a positive value. Every bound page gets a click listener
 * that shows its position in a toast.
 */
package com.example.shaneawadh.Activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.shaneawadh.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

public class SliderAdapterExample extends
        SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    private Context context;
    /**
     * Number of pages reported to the slider; it is 0 until setCount is called.
     */
    private int mCount;

    public SliderAdapterExample(Context context) {
        this.context = context;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The view is inflated with a null parent, so the layout_ attributes on the item layout's
        // root are not applied against the slider's container.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

        // A fresh listener replaces the previous one on each bind, so a recycled holder always
        // toasts its current position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "This is item in position " + position, Toast.LENGTH_SHORT).show();
            }
        });

        // Only positions 0 and 2 get a static image alone; every other position, such as 1 or 3,
        // gets the larger caption and the GIF overlay. Each branch sets GIF visibility explicitly,
        // so a recycled holder never keeps the previous page's state.
        switch (position) {
            case 0:
                // The single-argument setTextSize is in sp, so captions are 16sp here and 29sp in
                // the default branch.
                viewHolder.textViewDescription.setTextSize(16);
                viewHolder.textViewDescription.setTextColor(Color.WHITE);
                viewHolder.imageGifContainer.setVisibility(View.GONE);
                Glide.with(viewHolder.itemView)
                        .load(R.drawable.one)
                        .fitCenter()
                        .into(viewHolder.imageViewBackground);

                break;
            case 2:
                viewHolder.textViewDescription.setTextSize(16);
                viewHolder.textViewDescription.setTextColor(Color.WHITE);
                viewHolder.imageGifContainer.setVisibility(View.GONE);
                Glide.with(viewHolder.itemView)
                        .load(R.drawable.abouts)
                        .fitCenter()
                        .into(viewHolder.imageViewBackground);
                break;
            default:
                viewHolder.textViewDescription.setTextSize(29);
                viewHolder.textViewDescription.setTextColor(Color.WHITE);
                viewHolder.imageGifContainer.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView)
                        .load(R.drawable.two)
                        .fitCenter()
                        .into(viewHolder.imageViewBackground);

                // asGif makes Glide decode the resource as an animated GIF, so it plays in the
                // overlay instead of showing a single frame.
                Glide.with(viewHolder.itemView)
                        .asGif()
                        .load(R.drawable.logo)
                        .into(viewHolder.imageGifContainer);

                break;
        }
    }

    @Override
    public int getCount() {
        return mCount;
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        View itemView;
        ImageView imageGifContainer;
        TextView textViewDescription;
        ImageView imageViewBackground;

        /**
         * The three child views are looked up once per holder here, so onBindViewHolder does no
         * view searches.
         */
        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
