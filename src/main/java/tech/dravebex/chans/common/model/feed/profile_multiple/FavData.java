/*
 * Mutable pair of an identifier and a favourite flag, set at construction and changeable through
 * its setters.
 */
package tech.dravebex.chans.common.model.feed.profile_multiple;

public class FavData {
  private boolean fav;
  private String uuid;

  public FavData(String uuid, boolean fav) {
    this.uuid = uuid;
    this.fav = fav;
  }

  public boolean isFav() {
    return fav;
  }

  public String getUuid() {
    return uuid;
  }

  public void setFav(boolean fav) {
    this.fav = fav;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
}
