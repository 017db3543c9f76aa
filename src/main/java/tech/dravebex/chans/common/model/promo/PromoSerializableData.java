/*
 * Holds the promotion form as plain mutable fields for Java serialization: the form writes into it
 * through the setters and reads it back through the getters. Every field starts as null, or 0 for
 * date, until its setter runs, so readers must cope with a missing value in any of them.
 */
package tech.dravebex.chans.common.model.promo;

import java.io.Serializable;

/**
 * The promotion form as the user fills it in, saved to the promo_data file between edits; the
 * uploaded image addresses are set when the promotion is posted.
 */
public class PromoSerializableData implements Serializable {
    /**
     * Fixed so that files written before a compatible change still deserialize; changing it makes
     * existing saved forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String domain;
    private String title;
    private String description;
    private String account;
    private String image;
    private long date;
    /**
     * Kept apart from image: the two uploaded fields stay null until their setters run, whatever
     * image holds.
     */
    private String uploadedImage;
    private String uploadedWatchImage;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUploadedImage() {
        return uploadedImage;
    }

    public void setUploadedImage(String uploadedImage) {
        this.uploadedImage = uploadedImage;
    }

    public String getUploadedWatchImage() {
        return uploadedWatchImage;
    }

    public void setUploadedWatchImage(String uploadedWatchImage) {
        this.uploadedWatchImage = uploadedWatchImage;
    }
}
