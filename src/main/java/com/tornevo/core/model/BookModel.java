/*
 * Describes one store item decoded from JSON: its identity, title, pricing, image, link,
 * description, size and colour options, category, timestamp, status, sort key and discount price.
 * Every field is a String, so prices and the sort key arrive as text, and any arithmetic or
 * ordering must parse them first. Gson can fill an instance through the empty constructor, and the
 * setters let code build or adjust an item one field at a time.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class BookModel {
    /**
     * The field is named Id with a capital letter while its JSON key is id; the getter and setter
     * are getId and setId.
     */
    @SerializedName("id")
    private String Id;
    @SerializedName("title")
    private String title;
    /**
     * price, priceWithoutShipping, shippingPrice and discountPrice are kept as separate strings,
     * and nothing here checks that they agree with each other.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("price_without_shipping")
    private String priceWithoutShipping;
    @SerializedName("shipping_price")
    private String shippingPrice;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    @SerializedName("description")
    private String description;
    @SerializedName("sizes")
    private String sizes;
    @SerializedName("colors")
    private String colors;
    @SerializedName("app_category")
    private String appCategory;
    @SerializedName("datetime")
    private String dateTime;
    @SerializedName("status")
    private String status;
    /**
     * The sort key is held as text, so comparing two values as strings puts "10" before "9"; parse
     * them first if numeric order is wanted.
     */
    @SerializedName("sortingparam")
    private String sortingParam;
    @SerializedName("discount_price")
    private String discountPrice;

    /**
     * The empty constructor leaves every field null; Gson uses it when decoding, so any key
     * missing from the JSON stays null.
     */
    public BookModel() {
    }

    /**
     * All fifteen parameters are Strings in the same order as the fields, so the compiler cannot
     * catch two swapped arguments; match positions carefully.
     */
    public BookModel(String id, String title, String price, String priceWithoutShipping, String shippingPrice, String image, String link, String description, String sizes, String colors, String appCategory, String dateTime, String status, String sortingParam, String discountPrice) {
        Id = id;
        this.title = title;
        this.price = price;
        this.priceWithoutShipping = priceWithoutShipping;
        this.shippingPrice = shippingPrice;
        this.image = image;
        this.link = link;
        this.description = description;
        this.sizes = sizes;
        this.colors = colors;
        this.appCategory = appCategory;
        this.dateTime = dateTime;
        this.status = status;
        this.sortingParam = sortingParam;
        this.discountPrice = discountPrice;
    }



    public String getAppCategory() {
        return appCategory;
    }

    public String getColors() {
        return colors;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getId() {
        return Id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutShipping() {
        return priceWithoutShipping;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getSizes() {
        return sizes;
    }

    public String getSortingParam() {
        return sortingParam;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceWithoutShipping(String priceWithoutShipping) {
        this.priceWithoutShipping = priceWithoutShipping;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setSortingParam(String sortingParam) {
        this.sortingParam = sortingParam;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Wraps every value in single quotes, so a null field prints as 'null' and cannot be told
     * apart from the literal text null.
     */
    @Override
    public String toString() {
        return "BookModel{" +
                "Id='" + Id + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", priceWithoutShipping='" + priceWithoutShipping + '\'' +
                ", shippingPrice='" + shippingPrice + '\'' +
                ", image='" + image + '\'' +
                ", link='" + link + '\'' +
                ", description='" + description + '\'' +
                ", sizes='" + sizes + '\'' +
                ", colors='" + colors + '\'' +
                ", appCategory='" + appCategory + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", status='" + status + '\'' +
                ", sortingParam='" + sortingParam + '\'' +
                ", discountPrice='" + discountPrice + '\'' +
                '}';
    }
}
