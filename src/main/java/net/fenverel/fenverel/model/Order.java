/*
 * Models a single order: its price and currency figures, status and display text, payment and
 * delivery data, and its line items and related user, address and promo objects, all filled from
 * JSON by Gson. For an Android Parcel copy it writes every serialised field with writeValue, which
 * stores a type tag before each value so nulls survive. The items list is the exception and goes
 * through writeList and readList. The Parcel constructor must read the fields back in exactly the
 * same order. The public uid field is left out of both JSON and the parcel.
 */
package net.fenverel.fenverel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("promo")
    private Promo promo;

    @Expose
    @SerializedName("promoText")
    private String promoText;

    @Expose
    @SerializedName("price")
    private Float price;

    /**
     * isFast, giftPackage, priceEur and isPaid start at 0, 0, 0.0 and false. These values hold for
     * an instance built with the no-argument constructor until they are set.
     */
    @Expose
    @SerializedName("isFast")
    private Integer isFast = 0;

    @Expose
    @SerializedName("dateCreated")
    private String dateCreated;

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Starts as null here, but after a parcel copy it is never null. readList fills a fresh list
     * and adds nothing when the written list was null, which writeList records as length -1.
     */
    @Expose
    @SerializedName("items")
    private List<OrderItem> items = null;

    @Expose
    @SerializedName("address")
    private Address address;

    @Expose
    @SerializedName("discountPrice")
    private Float discountPrice;

    @Expose
    @SerializedName("payingMethod")
    private PayingMethod payingMethod;

    @Expose
    @SerializedName("giftPackage")
    private Integer giftPackage = 0;

    @Expose
    @SerializedName("priceEur")
    private Double priceEur = 0.0D;

    @Expose
    @SerializedName("isPaid")
    private Boolean isPaid = false;
    
    public int uid;

    @Expose
    @SerializedName("oldUuid")
    private String oldUuid;

    @Expose
    @SerializedName("trackingNumber")
    private String trackingNumber;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("nonce")
    private String nonce;

    /**
     * The primitive delivery amounts default to 0.0 and can never be null, unlike the boxed price
     * fields.
     */
    @Expose
    @SerializedName("delivery")
    private double delivery;

    @Expose
    @SerializedName("deliveryEur")
    private double deliveryEur;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("statusText")
    private String statusText;

    @Expose
    @SerializedName("statusColor")
    private String statusColor;

    public Order() {
    }

    /**
     * Each readValue returns the value together with the type tag that writeValue stored, so a
     * field written as null comes back as null. The casts hold only while this read order matches
     * the write order in writeToParcel.
     */
    protected Order(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        promoText = (String) in.readValue(String.class.getClassLoader());
        price = (Float) in.readValue(Float.class.getClassLoader());
        isFast = (Integer) in.readValue(Integer.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        user = (User) in.readValue(User.class.getClassLoader());
        // readList adds to an existing list rather than returning one, so an empty ArrayList must
        // be created first.
        items = new ArrayList<>();
        in.readList(this.items, OrderItem.class.getClassLoader());
        address = (Address) in.readValue(Address.class.getClassLoader());
        // promo is read after address here even though it is declared before promoText, because
        // the stream order follows writeToParcel, not the field declarations.
        promo = (Promo) in.readValue(Promo.class.getClassLoader());
        discountPrice = (Float) in.readValue(Float.class.getClassLoader());
        payingMethod = (PayingMethod) in.readValue(PayingMethod.class.getClassLoader());
        giftPackage = (Integer) in.readValue(Integer.class.getClassLoader());
        priceEur = (Double) in.readValue(Double.class.getClassLoader());
        trackingNumber = (String) in.readValue(String.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
        country = (String) in.readValue(String.class.getClassLoader());
        nonce = (String) in.readValue(String.class.getClassLoader());
        // Casting the Object result to double unboxes it as a Double. The value is never null,
        // because writeValue was given a boxed copy of a primitive field.
        delivery = (double) in.readValue(Double.class.getClassLoader());
        deliveryEur = (double) in.readValue(Double.class.getClassLoader());
        uuid = (String) in.readValue(String.class.getClassLoader());
        isPaid = (Boolean) in.readValue(Boolean.class.getClassLoader());
        oldUuid = (String) in.readValue(String.class.getClassLoader());
        statusText = (String) in.readValue(String.class.getClassLoader());
        statusColor = (String) in.readValue(String.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Order withId(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Order withStatus(Integer status) {
        this.status = status;
        return this;
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public Order withPromo(Promo promo) {
        this.promo = promo;
        return this;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Order withPrice(Float price) {
        this.price = price;
        return this;
    }

    /**
     * Sets uuid and returns the same instance for chaining.
     */
    public Order withUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public Integer getIsFast() {
        return isFast;
    }

    public void setIsFast(Integer isFast) {
        this.isFast = isFast;
    }

    public Order withIsFast(Integer isFast) {
        this.isFast = isFast;
        return this;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Order withDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
        return this;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Order withUser(User user) {
        this.user = user;
        return this;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    public Order withItems(List<OrderItem> items) {
        this.items = items;
        return this;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public PayingMethod getPayingMethod() {
        return payingMethod;
    }

    public void setPayingMethod(PayingMethod payingMethod) {
        this.payingMethod = payingMethod;
    }

    public Integer getGiftPackage() {
        return giftPackage;
    }

    public void setGiftPackage(Integer giftPackage) {
        this.giftPackage = giftPackage;
    }

    public Double getPriceEur() {
        return priceEur;
    }

    public void setPriceEur(Double priceEur) {
        this.priceEur = priceEur;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public double getDelivery() {
        return delivery;
    }

    public void setDelivery(double delivery) {
        this.delivery = delivery;
    }

    public double getDeliveryEur() {
        return deliveryEur;
    }

    public void setDeliveryEur(double deliveryEur) {
        this.deliveryEur = deliveryEur;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The getter and setter drop the "is" prefix, but the JSON key stays "isPaid" because the
     * annotations sit on the field.
     */
    public Boolean getPaid() {
        return isPaid;
    }

    public void setPaid(Boolean paid) {
        isPaid = paid;
    }

    public String getOldUuid() {
        return oldUuid;
    }

    public void setOldUuid(String oldUuid) {
        this.oldUuid = oldUuid;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(status);
        dest.writeValue(promoText);
        dest.writeValue(price);
        dest.writeValue(isFast);
        dest.writeValue(dateCreated);
        dest.writeValue(user);
        // The list is written with its own length prefix rather than a type-tagged value, which is
        // why the constructor reads it back with readList.
        dest.writeList(items);
        dest.writeValue(address);
        dest.writeValue(promo);
        dest.writeValue(discountPrice);
        dest.writeValue(payingMethod);
        dest.writeValue(giftPackage);
        dest.writeValue(priceEur);
        dest.writeValue(trackingNumber);
        dest.writeValue(currency);
        dest.writeValue(country);
        dest.writeValue(nonce);
        // The primitive doubles are autoboxed to Double for writeValue, which the constructor then
        // unboxes.
        dest.writeValue(delivery);
        dest.writeValue(deliveryEur);
        dest.writeValue(uuid);
        dest.writeValue(isPaid);
        dest.writeValue(oldUuid);
        dest.writeValue(statusText);
        dest.writeValue(statusColor);
    }

    /**
     * Android uses this static field to rebuild an Order from a parcel via the protected
     * constructor, and newArray supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
