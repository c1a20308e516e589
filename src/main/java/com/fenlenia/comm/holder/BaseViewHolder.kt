package com.fenlenia.comm.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Package: com.fenlenia.comm.holder
 */
class BaseViewHolder<T : View>(itemView: T) : RecyclerView.ViewHolder(itemView)
