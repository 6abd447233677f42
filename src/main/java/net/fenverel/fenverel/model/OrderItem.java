/*
 * Holds one order line as Gson parses it from JSON and writes it back, plus values kept only on
 * the device, such as folderUri, zipFile, coverUrl and bitmap. Fields tagged @Expose with both
 * flags false stay out of JSON when Gson is built to require @Expose. The item also passes between
 * Android components as a Parcelable, so the Parcel constructor must read fields in the exact
 * order writeToParcel writes them. equals and hashCode depend only on uid and id.
 */
package net.fenverel.fenverel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class OrderItem implements Parcelable{
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("coverId")
    @Expose
    private Integer coverId;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("refId")
    @Expose
    private Integer refId;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("dateCreated")
    @Expose
    private String dateCreated;
    @SerializedName("product")
    @Expose
    private Product product;
    /**
     * Like zipFile, coverUrl, frameHeight and prepireFinish, this stays out of JSON in both
     * directions but still travels through a Parcel.
     */
    @SerializedName("folderUri")
    @Expose(serialize = false, deserialize = false)
    public String folderUri;
    @SerializedName("zipFile")
    @Expose(serialize = false, deserialize = false)
    public String zipFile;
    /**
     * Written into outgoing JSON but skipped when parsing, so a parsed item keeps productId null
     * until code sets it.
     */
    @SerializedName("productId")
    @Expose(serialize = true, deserialize = false)
    private Integer productId;
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Starts at 0 rather than null, and JSON never sets it, so a parsed item keeps that 0;
     * copyValue leaves it untouched.
     */
    @SerializedName("prepireFinish")
    @Expose(serialize = false, deserialize = false)
    private Integer prepireFinish = 0;
    @SerializedName("uOrderId")
    @Expose
    private Integer uOrderId;
    @SerializedName("coverUrl")
    @Expose(serialize = false, deserialize = false)
    public String coverUrl;
    @SerializedName("frameHeight")
    @Expose(serialize = false, deserialize = false)
    public int frameHeight;
    /**
     * Primitive, so it stays 0 when the JSON has no uid.
     */
    @SerializedName("uid")
    @Expose
    public int uid;

    /**
     * Stays false when the JSON omits isDiscount.
     */
    @SerializedName("isDiscount")
    @Expose
    public Boolean isDiscount = false;

    /**
     * Maps the JSON key price, not discountPrice, in both directions.
     */
    @SerializedName("price")
    @Expose
    public Float discountPrice;

    public byte[] bitmap = null;

    /**
     *
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Each withX method sets its field and returns this, so calls chain, for example new
     * OrderItem().withId(3).withCount(2).
     */
    public OrderItem withId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     *
     * @return
     *     The coverId
     */
    public Integer getCoverId() {
        return coverId;
    }

    /**
     *
     * @param coverId
     *     The coverId
     */
    public void setCoverId(Integer coverId) {
        this.coverId = coverId;
    }

    public OrderItem withCoverId(Integer coverId) {
        this.coverId = coverId;
        return this;
    }

    /**
     *
     * @return
     *     The status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     *
     * @param status
     *     The status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public OrderItem withStatus(Integer status) {
        this.status = status;
        return this;
    }

    /**
     *
     * @return
     *     The refId
     */
    public Integer getRefId() {
        return refId;
    }

    /**
     *
     * @param refId
     *     The refId
     */
    public void setRefId(Integer refId) {
        this.refId = refId;
    }

    public OrderItem withRefId(Integer refId) {
        this.refId = refId;
        return this;
    }

    /**
     *
     * @return
     *     The orderId
     */
    public Integer getOrderId() {
        return orderId;
    }

    /**
     *
     * @param orderId
     *     The orderId
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public OrderItem withOrderId(Integer orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     *
     * @return
     *     The dateCreated
     */
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     *
     * @param dateCreated
     *     The dateCreated
     */
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public OrderItem withDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
        return this;
    }

    /**
     *
     * @return
     *     The product
     */
    public Product getProduct() {
        return product;
    }

    /**
     *
     * @param product
     *     The product
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    public OrderItem withProduct(Product product) {
        this.product = product;
        return this;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFolderUri() {
        return folderUri;
    }

    public void setFolderUri(String folderUri) {
        this.folderUri = folderUri;
    }

    public String getZipFile() {
        return zipFile;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public OrderItem withCount(Integer count) {
        this.count = count;
        return this;
    }

    public Integer getPrepireFinish() {
        return prepireFinish;
    }

    public void setPrepireFinish(Integer prepireFinish) {
        this.prepireFinish = prepireFinish;
    }

    public Integer getUOrderId() {
        return uOrderId;
    }

    /**
     *
     * @param uOrderId
     *     The uOrderId
     */
    public void setUOrderId(Integer uOrderId) {
        this.uOrderId = uOrderId;
    }

    public OrderItem withUOrderId(Integer uOrderId) {
        this.uOrderId = uOrderId;
        return this;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
    }

    public Boolean getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(Boolean isDiscount) {
        this.isDiscount = isDiscount;
    }

    public Float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public byte[] getBitmap() {
        return bitmap;
    }

    public void setBitmap(byte[] bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * No args constructor for use in serialization
     *
     */
    public OrderItem() {
    }

    /**
     * Reads the eighteen values in the order writeToParcel wrote them; changing one order without
     * the other shifts every later field into the wrong cast. uid and frameHeight were written
     * from ints, so their Integer results are never null when unboxed.
     */
    protected OrderItem(Parcel in) {
        uid = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        coverId = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        refId = (Integer) in.readValue(Integer.class.getClassLoader());
        orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        product = (Product) in.readValue(Product.class.getClassLoader());
        folderUri = (String) in.readValue(File.class.getClassLoader());
        zipFile = (String) in.readValue(File.class.getClassLoader());
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        prepireFinish = (Integer) in.readValue(Integer.class.getClassLoader());
        uOrderId = (Integer) in.readValue(Integer.class.getClassLoader());
        coverUrl = (String) in.readValue(File.class.getClassLoader());
        frameHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        isDiscount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        discountPrice = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets readValue rebuild boxed nulls such
        // as a missing id. product must be a type writeValue accepts, such as a Parcelable, or the
        // call throws.
        dest.writeValue(uid);
        dest.writeValue(id);
        dest.writeValue(coverId);
        dest.writeValue(status);
        dest.writeValue(refId);
        dest.writeValue(orderId);
        dest.writeValue(dateCreated);
        dest.writeValue(product);
        dest.writeValue(folderUri);
        dest.writeValue(zipFile);
        dest.writeValue(productId);
        dest.writeValue(count);
        dest.writeValue(prepireFinish);
        dest.writeValue(uOrderId);
        dest.writeValue(coverUrl);
        dest.writeValue(frameHeight);
        dest.writeValue(isDiscount);
        dest.writeValue(discountPrice);
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding items or typed arrays
     * from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    /**
     * Updates this object in place, so every holder of this reference sees the new values;
     * folderUri, zipFile, prepireFinish and bitmap keep their old values. product is shared by
     * reference rather than copied, and a null item throws NullPointerException.
     */
    public void copyValue(OrderItem item){
        this.uid = item.uid;
        this.id = item.id;
        this.coverId = item.coverId;
        this.status = item.status;
        this.refId = item.refId;
        this.orderId = item.orderId;
        this.dateCreated = item.dateCreated;
        this.product = item.product;
        this.productId = item.productId;
        this.count = item.count;
        this.uOrderId = item.uOrderId;
        this.coverUrl = item.coverUrl;
        this.frameHeight = item.frameHeight;
        this.isDiscount = item.isDiscount;
        this.discountPrice = item.discountPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderItem orderItem = (OrderItem) o;

        // EqualsBuilder treats two null ids as equal, so two items with uid 0 and no id match even
        // when every other field differs.
        return new EqualsBuilder()
                .append(uid, orderItem.uid)
                .append(id, orderItem.id)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // With uid 1 and id 2 the result is (17*37+1)*37+2 = 23312, and a null id adds 0. Changing
        // uid or id while the item is a HashMap key or HashSet member leaves it in the wrong
        // bucket.
        return new HashCodeBuilder(17, 37)
                .append(uid)
                .append(id)
                .toHashCode();
    }
}
