/*
 * Shows countries as radio rows where a tap moves the single check. onClick clears every
 * isChecked, sets the tapped one, redraws the whole list, then calls onCountrySelected. Callers
 * therefore read the choice from the list itself.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.fenverel.fenverel.databinding.ItemCountryBinding
import net.fenverel.fenverel.misc.Util
import net.fenverel.fenverel.models.Country

/**
 * Single-choice list of countries. The choice is kept in Country.isChecked; onCountrySelected only
 * tells that a row was picked.
 */
class CountriesRVA @Inject constructor(
    var onCountrySelected: () -> Unit
) : RecyclerView.Adapter<CountriesRVA.ViewHolder>() {

    var countries = ArrayList<Country>()

    inner class ViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]

        holder.binding.tvCountry.text = country.name
        country.image?.let { Util.glideCenterCrop(holder.itemView.context, it, holder.binding.ivFlag) }
        // A null isChecked shows as unchecked.
        holder.binding.rbCountry.isChecked = country.isChecked == true

        holder.binding.mcvCountry.setOnClickListener { onClick(position) }
    }

    override fun getItemCount(): Int = countries.size

    private fun onClick(position: Int) {
        // Clearing all flags first keeps at most one country checked, even if several were checked
        // before.
        countries.forEach { it.isChecked = false }
        countries[position].isChecked = true

        // Rebinding every row also clears the radio button of the previous choice.
        notifyDataSetChanged()
        // Called last, so the listener already sees the new isChecked flags.
        onCountrySelected()
    }
}
