/*
 * Immutable holder of four strings set once in the constructor; there are no setters, and toString
 * prints all four values.
 */
package tech.dravebex.chans.common.model.promo;

public class PromoEtData {

    private String domain;
    private String title;
    private String description;
    private String account;

    /**
     * Values are stored as given with no null check.
     */
    public PromoEtData(final String domain, final String title, final String description, final String account) {
        this.domain = domain;
        this.title = title;
        this.description = description;
        this.account = account;
    }

    public String getTitle() {
        return title;
    }

    public String getDomain() {
        return domain;
    }

    public String getDescription() {
        return description;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public String toString() {
        return "[domain - " + domain + ", title - " + title + ", description - " + description + ", account - " + account + "]";
    }
}
