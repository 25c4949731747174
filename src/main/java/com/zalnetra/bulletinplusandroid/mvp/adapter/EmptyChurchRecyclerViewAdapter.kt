/*
 * Adapter that reports zero items, so a RecyclerView bound to it shows an empty list.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * {@link RecyclerView.Adapter} without items, used in place of the church list.
 */
class EmptyChurchRecyclerViewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the parent itself as the holder view, which is only reached if a holder is ever
        // requested.
        return EmptyViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)


}
