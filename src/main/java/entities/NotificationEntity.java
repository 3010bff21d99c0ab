/*
 * Plain data holder that Gson fills from the JSON keys named in each @SerializedName. Its fields
 * are public and mutable, with no validation. Equality and hashing cover every field, while the
 * text form shows only the identifying and content fields.
 */
package entities;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A push notification as the app keeps it in its list ("NOTIFICATION_LIST" in the app
 * preferences): what the message said, what it opens, and how it is shown.
 */
public class NotificationEntity {
    @SerializedName("notification_id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("body")
    public String body;
    @SerializedName("item_type")
    public String itemType;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("url")
    public String url;
    @SerializedName("image")
    public String image;
    @SerializedName("notification_title")
    public String notificationTitle;
    @SerializedName("ongoing")
    public boolean ongoing;
    @SerializedName("show_buy")
    public boolean showBuy;
    @SerializedName("phone_number")
    public String phoneNumber;
    /** Milliseconds after which the posted notification is taken away; 0 keeps it. */
    @SerializedName("dismiss_after")
    public long dismissAfter;
    /** When it arrived, in milliseconds, as text. */
    @SerializedName("time")
    public String time;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationEntity)) {
            return false;
        }
        NotificationEntity that = (NotificationEntity) o;
        // Equal only when all thirteen fields match: primitives by value, strings through
        // Objects.equals, so two nulls match. A second arrival with the same id but a different
        // time counts as a distinct entity.
        return id == that.id && ongoing == that.ongoing && showBuy == that.showBuy
                && dismissAfter == that.dismissAfter && Objects.equals(title, that.title)
                && Objects.equals(body, that.body) && Objects.equals(itemType, that.itemType)
                && Objects.equals(itemId, that.itemId) && Objects.equals(url, that.url)
                && Objects.equals(image, that.image) && Objects.equals(notificationTitle, that.notificationTitle)
                && Objects.equals(phoneNumber, that.phoneNumber) && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hashes. Because
        // the fields are public, changing one after the entity is stored in a hash set or used as
        // a map key changes its hash.
        return Objects.hash(id, title, body, itemType, itemId, url, image, notificationTitle, ongoing, showBuy,
                phoneNumber, dismissAfter, time);
    }

    @Override
    public String toString() {
        // Leaves out image, notificationTitle, ongoing, showBuy, phoneNumber and dismissAfter, so
        // two unequal entities can print alike.
        return "NotificationEntity{id=" + id + ", title='" + title + "', body='" + body + "', itemType='" + itemType
                + "', itemId='" + itemId + "', url='" + url + "', time='" + time + "'}";
    }
}
