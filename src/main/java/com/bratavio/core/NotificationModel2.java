/*
 * Value holder for a notification's id, int image, title, message, success and error texts and
 * description, with equals, hashCode and toString built from those values. Every field is final
 * and only read back, so equality cannot change after construction. title and description are
 * checked when the object is built, which is why hashCode calls their hashCode directly and
 * null-guards only the other strings.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationModel2
{

    /**
     * Notification ID.
     */
    private final String id;

    /**
     * Message text for the notification.
     */
    private final String message;

    /**
     * Title text for the notification.
     */
    private final String title;

    /**
     * Image of the notification.
     */
    private final int image;

    /**
     * Text that indicates failure.
     */
    private final String errorMessage;

    /**
     * Text that indicates success.
     */
    private final String successMessage;

    /**
     * Description text for the notification.
     */
    private final String description;

    /**
     * Intrinsics.checkNotNull fails on a null title or description, but id, message,
     * successMessage and errorMessage may be null.
     */
    public NotificationModel2(String id, int image, String title, String message, String successMessage, String errorMessage, String description) {
        Intrinsics.checkNotNull(title, "title");
        Intrinsics.checkNotNull(description, "description");
        this.id = id;
        this.image = image;
        this.title = title;
        this.message = message;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
        this.description = description;
    }


    /**
     * May return null, because the constructor does not check id.
     */
    public final String getId() {
        return this.id;
    }


    @Override
    public String toString() {
        return "NotificationModel(id=" + this.id + ", image=" + this.image + ", title=" + this.title + ", message=" + this.message + ", successMessage=" + this.successMessage + ", errorMessage=" + this.errorMessage + ", description=" + this.description + ")";
    }

    /**
     * Folds fields with multiplier 31 in the order id, image, title, message, successMessage,
     * errorMessage, description, and a null string adds 0. Example: id null, image 2, title hash
     * 5, other strings null, description hash 7 gives 2077, 64387, 1995997, then 61875914.
     * Overflow wraps silently.
     */
    @Override
    public int hashCode() {
        String id = this.id;
        int result = id == null ? 0 : id.hashCode();
        int titleHash = ((((result * 31) + this.image) * 31) + this.title.hashCode()) * 31;
        String message = this.message;
        int messageHash = (titleHash + (message == null ? 0 : message.hashCode())) * 31;
        String successMessage = this.successMessage;
        int successHash = (messageHash + (successMessage == null ? 0 : successMessage.hashCode())) * 31;
        String errorMessage = this.errorMessage;
        return ((successHash + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31) + this.description.hashCode();
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationModel2)) {
            return false;
        }
        NotificationModel2 notificationModel = (NotificationModel2) obj;
        if (!Intrinsics.areEqual(this.id, notificationModel.id)) {
            return false;
        }
        if (this.image != notificationModel.image) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, notificationModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, notificationModel.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.successMessage, notificationModel.successMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, notificationModel.errorMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, notificationModel.description);
    }
}
