/*
 * Holds one RecyclerView row and looks up its iv_img ImageView once, so binding code can set the
 * image directly.
 */
package com.selronex.school.home.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selronex.school.R;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_img);
    }
}
