/*
 * A mutable bean with a no-argument constructor and a getter and setter for most fields, so a
 * mapper can fill it by property name. Fields left unset keep Java defaults: zero for followers
 * and id, and null for every string.
 */
package tech.dravebex.chans.add_channel.model;

/**
 * A channel as the Telegram backend's getChannel answers it, with the addresses of its uploaded
 * small and original photos filled in by the add-channel use case.
 */
public class ChannelDTO {
    /**
     * Primitive, so a missing count reads as zero rather than null.
     */
    private int followers;
    private String title;
    private String description;
    private long id;
    private String domain;
    /**
     * Held apart from photoSmall and photoOrigin; each of the three has its own accessor pair.
     */
    private String photo;
    private String photoSmall;
    private String photoOrigin;

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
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

    public void setId(long id) {
        this.id = id;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoSmall() {
        return photoSmall;
    }

    public void setPhotoSmall(String photoSmall) {
        this.photoSmall = photoSmall;
    }

    public String getPhotoOrigin() {
        return photoOrigin;
    }

    public void setPhotoOrigin(String photoOrigin) {
        this.photoOrigin = photoOrigin;
    }
}
