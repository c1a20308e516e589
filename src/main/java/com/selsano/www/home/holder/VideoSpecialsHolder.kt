/*
 * Wraps the inflated video specials item binding so an adapter can reach its views through the
 * holder.
 */
package com.selsano.www.home.holder

import androidx.recyclerview.widget.RecyclerView

import com.selsano.www.databinding.ItemVideoSpecialsBinding

class VideoSpecialsHolder(val mViewBinding: ItemVideoSpecialsBinding): RecyclerView.ViewHolder(mViewBinding.root) {
}
