/*
 * Holds one banner page whose root view is itself the ImageView. The constructor casts the root,
 * so a root of any other view type throws ClassCastException.
 */
package com.example.ymt.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
