/*
 * Declares ways to load an image path into an ImageView, with variants for a placeholder, center
 * crop, fit center, circular crop and a signed load. In GlideHandler, setting local to true uses
 * the path exactly as given instead of resolving it against a base URL.
 */
package tech.dravebex.common.clients.image;

import android.widget.ImageView;

public interface ImageHandler {

    void loadFromPath(String path, int placeHolder, ImageView target, boolean local);
    void loadFromPath(String path, ImageView target, boolean local);

    void loadFromPathCenterCrop(String path, int placeHolder, ImageView target, boolean local);

    void loadFromPathCenterCrop(String path, ImageView target, boolean local);

    void loadFromPathCenterCropSigned(String path, ImageView target, boolean local);

    void loadFromPathFitCenter(String path, int placeHolder, ImageView target, boolean local);

    void loadRoundImage(String path, int placeHolder, ImageView target, boolean local);
    void loadRoundImage(String path, ImageView target, boolean local);
}
