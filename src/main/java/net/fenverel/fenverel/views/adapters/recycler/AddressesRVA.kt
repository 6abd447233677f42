/*
 * Presents an editable list of addresses, one card per Address, and writes every keystroke and
 * type choice straight back into the Address objects held in addresses. After each edit the whole
 * list is re-validated, and the IAddAddresses host is told to enable or disable its next step. The
 * host can call checkIfCanAddAddress before appending a row. Each row keeps its current
 * TextWatchers in the fields' view tags, so a recycled row can drop the old watchers before it is
 * bound to a different Address.
 */
package net.fenverel.fenverel.views.adapters.recycler

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import net.fenverel.fenverel.R
import net.fenverel.fenverel.models.Address
import net.fenverel.fenverel.views.login_register.IAddAddresses

class AddressesRVA @Inject constructor(
    private val parent: IAddAddresses
): RecyclerView.Adapter<AddressesRVA.ViewHolder>() {

    /**
     * Edits change these Address instances in place, so whoever holds this list sees the user's
     * input without any copy step.
     */
    var addresses: ArrayList<Address> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_address,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * Rebinding a recycled holder must fully reset it: it swaps the watchers, reloads the text and
     * repaints all three type cards from the Address.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = addresses[position]
        val context = holder.itemView.context
        // Each watcher captures this position's Address and reads the field itself, trimmed, so
        // typing "  5 " stores "5". Every keystroke then re-runs the full-list check.
        replaceTextWatcher(holder.etAddress, address.address, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.address = holder.etAddress.text.toString().trim()
                checkIfAddressesHaveEmptyFields()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        replaceTextWatcher(holder.etCity, address.city, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.city = holder.etCity.text.toString().trim()
                checkIfAddressesHaveEmptyFields()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        replaceTextWatcher(holder.etPostalCode, address.postalCode, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.postalCode = holder.etPostalCode.text.toString().trim()
                checkIfAddressesHaveEmptyFields()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        replaceTextWatcher(holder.etFloor, address.floor, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.floor = holder.etFloor.text.toString().trim()
                checkIfAddressesHaveEmptyFields()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        replaceTextWatcher(holder.etApartment, address.apartmentNumber, object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                address.apartmentNumber = holder.etApartment.text.toString().trim()
                checkIfAddressesHaveEmptyFields()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // The three type cards act as one toggle group. Here card 1 sets type 1 and greys cards 2
        // and 3; tapping it again when type is already 1 clears type to null, which makes the
        // address invalid.
        holder.mcvHome.setOnClickListener {
            if (address.type == 1) {
                address.type = null
                unSelectAddressType(context, holder.mcvHome, holder.tvHome)
            } else {
                address.type = 1
                selectAddressType(context, holder.mcvHome, holder.tvHome)
                unSelectAddressType(context, holder.mcvWork, holder.tvWork)
                unSelectAddressType(context, holder.mcvOther, holder.tvOther)
            }
            checkIfAddressesHaveEmptyFields()
        }
        holder.mcvWork.setOnClickListener {
            if (address.type == 2) {
                address.type = null
                unSelectAddressType(context, holder.mcvWork, holder.tvWork)
            } else {
                address.type = 2
                unSelectAddressType(context, holder.mcvHome, holder.tvHome)
                selectAddressType(context, holder.mcvWork, holder.tvWork)
                unSelectAddressType(context, holder.mcvOther, holder.tvOther)
            }
            checkIfAddressesHaveEmptyFields()
        }
        holder.mcvOther.setOnClickListener {
            if (address.type == 3) {
                address.type = null
                unSelectAddressType(context, holder.mcvOther, holder.tvOther)
            } else {
                address.type = 3
                unSelectAddressType(context, holder.mcvHome, holder.tvHome)
                unSelectAddressType(context, holder.mcvWork, holder.tvWork)
                selectAddressType(context, holder.mcvOther, holder.tvOther)
            }
            checkIfAddressesHaveEmptyFields()
        }
        // These lines repaint the cards from the stored type. A recycled holder may still show the
        // colours of the row it held before.
        if (address.type == 1) selectAddressType(context, holder.mcvHome, holder.tvHome)
        else unSelectAddressType(context, holder.mcvHome, holder.tvHome)
        if (address.type == 2) selectAddressType(context, holder.mcvWork, holder.tvWork)
        else unSelectAddressType(context, holder.mcvWork, holder.tvWork)
        if (address.type == 3) selectAddressType(context, holder.mcvOther, holder.tvOther)
        else unSelectAddressType(context, holder.mcvOther, holder.tvOther)
        // The divider is hidden only on the row that is last when bound. It is not re-evaluated
        // for other rows unless they are bound again.
        if (checkIfLastItem(position)) holder.vDottedLine.visibility = View.GONE
        else holder.vDottedLine.visibility = View.VISIBLE
    }

    override fun getItemCount() = addresses.size

    /**
     * The list must not be empty, because last() throws NoSuchElementException there. Only the
     * final address is checked, not the earlier ones.
     */
    fun checkIfCanAddAddress() = !checkIfAddressHasEmptyFields(addresses.last())

    /**
     * isNullOrBlank treats whitespace-only input as empty. All six parts are required, floor and
     * apartment included, as is a chosen type.
     */
    private fun checkIfAddressHasEmptyFields(address: Address) =
        address.address.isNullOrBlank()
                || address.city.isNullOrBlank()
                || address.postalCode.isNullOrBlank()
                || address.type == null
                || address.floor.isNullOrBlank()
                || address.apartmentNumber.isNullOrBlank()

    /**
     * With an empty list no address fails, so noEmptyFields stays true and enableNext is called.
     * With three addresses where only the second lacks a city, disableNext is called.
     */
    fun checkIfAddressesHaveEmptyFields() {
        var noEmptyFields = true
        addresses.forEach {
            if (checkIfAddressHasEmptyFields(it)) noEmptyFields = false
        }
        if (noEmptyFields) parent.enableNext() else parent.disableNext()
    }

    /**
     * Order matters. Removing the old watcher first stops setText from writing this row's text
     * into the Address the holder showed before. Calling setText before adding the new watcher
     * stops the load from triggering a write and a validation. The tag stores the watcher, so the
     * view tag must not be used for anything else.
     */
    private fun replaceTextWatcher(editText: TextInputEditText, text: CharSequence?, watcher: TextWatcher) {
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(text)
        editText.tag = watcher
        editText.addTextChangedListener(watcher)
    }

    /**
     * Compares against itemCount at the moment of binding, so for a list of 4 only position 3
     * counts as last.
     */
    private fun checkIfLastItem(position: Int): Boolean {
        return position == itemCount - 1
    }

    /**
     * Index 0 of compoundDrawables is the drawable on the left side of the text. It is mutated
     * before tinting so the tint does not spread to other views that share the same drawable
     * state.
     */
    private fun selectAddressType(context: Context, card: MaterialCardView, textView: TextView) {
        card.setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.color_pink_2)
        )
        textView.setTextColor(
            ContextCompat.getColor(context, R.color.color_pink_1)
        )
        DrawableCompat.setTint(
            textView.compoundDrawables[0].mutate(),
            ContextCompat.getColor(context, R.color.color_pink_1)
        )
    }

    /**
     * Same as selectAddressType, but with the grey palette for the unselected card's background,
     * text and icon.
     */
    private fun unSelectAddressType(context: Context, card: MaterialCardView, textView: TextView) {
        card.setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.color_gray_3)
        )
        textView.setTextColor(
            ContextCompat.getColor(context, R.color.color_gray_1)
        )
        DrawableCompat.setTint(
            textView.compoundDrawables[0].mutate(),
            ContextCompat.getColor(context, R.color.color_gray_1)
        )
    }

    /**
     * Caches the row's views once per inflated item, so onBindViewHolder can rebind without
     * repeated findViewById lookups.
     */
    inner class ViewHolder(v: View): RecyclerView.ViewHolder(v) {
        val tilAddress: TextInputLayout = v.findViewById(R.id.tilAddress)
        val etAddress: TextInputEditText = v.findViewById(R.id.etAddress)
        val etCity: TextInputEditText = v.findViewById(R.id.etCity)
        val etPostalCode: TextInputEditText = v.findViewById(R.id.etPostalCode)
        val etFloor: TextInputEditText = v.findViewById(R.id.etFloor)
        val etApartment: TextInputEditText = v.findViewById(R.id.etApartment)
        val mcvHome: MaterialCardView = v.findViewById(R.id.mcvHome)
        val tvHome: TextView = v.findViewById(R.id.tvHome)
        val mcvWork: MaterialCardView = v.findViewById(R.id.mcvWork)
        val tvWork: TextView = v.findViewById(R.id.tvWork)
        val mcvOther: MaterialCardView = v.findViewById(R.id.mcvOther)
        val tvOther: TextView = v.findViewById(R.id.tvOther)
        val vDottedLine: View = v.findViewById(R.id.vDottedLine)
    }
}
