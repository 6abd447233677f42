/*
 * Room entity for the "cards" table, keyed by column card_id, and Parcelable so instances can
 * travel in Android Bundles. convertToBraintreeCard copies the holder name, CVV, number, country
 * and the split expiration into a new Braintree Card.
 */
package net.fenverel.fenverel.models

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "cards")
data class Card(
    @PrimaryKey
    @ColumnInfo(name = "card_id")
    var id: Int,
    var brand: String?,
    var brandIcon: String?,
    var last4: String?,
    var fullName: String?,
    var expiration: String?,
    var default: Boolean = false,
    var provider: String?,
    var nonce: String?,
    var country: String?,
    var isChecked: Boolean?,
    var cvv: String?,
    var cardNumber: String?
) : Parcelable {
    /**
     * Empty-card constructor: id -1, default false, every other field null.
     */
    constructor() : this(-1, null, null, null, null, null, false, null, null, null, null, null, null)

    fun convertToBraintreeCard(): com.braintreepayments.api.Card {
        var card = com.braintreepayments.api.Card()
        card.cardholderName = fullName
        card.cvv = cvv
        card.number = cardNumber
        // Expiration is stored as "month/year"
        var expirationList = expiration?.split("/")
        // For "08/27" the split gives month "08" and year "27"; a null expiration leaves both
        // null.
        card.expirationMonth = expirationList?.get(0)
        card.expirationYear = expirationList?.get(1)
        card.countryCode = country
        return card
    }

}
