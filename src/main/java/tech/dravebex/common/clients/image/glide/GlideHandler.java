/*
 * Implements ImageHandler with one Glide RequestManager created from the constructor's context.
 * Each method first resolves the path through getPath, then builds RequestOptions for the
 * placeholder, scaling or crop, and loads the result into the target view.
 */
package tech.dravebex.common.clients.image.glide;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import org.joda.time.DateTime;

import tech.dravebex.common.clients.image.ImageHandler;

public class GlideHandler implements ImageHandler {

    private RequestManager manager;
    private String baseUrl;

    public GlideHandler(Context context, String baseUrl) {
        this.baseUrl = baseUrl;

        // Glide.with ties this manager's requests to the lifecycle of the given context.
        manager = Glide.with(context);
    }

    private String getPath(String path, boolean local) {
        if (null == path || local) return path;

        Uri uri = Uri.parse(path);
        // A path without a scheme, such as img/a.png, counts as relative, and baseUrl is prepended
        // by plain concatenation, so the separating slash must come from one of the two strings. A
        // path with a scheme is kept as is.
        if (!uri.isAbsolute()) path = baseUrl + path;
        return path;
    }

    @Override
    public void loadFromPath(String path, int placeHolder, ImageView target, boolean local) {
        manager.load(getPath(path, local)).apply(new RequestOptions().placeholder(placeHolder))
          .into(target);
    }

    @Override
    public void loadFromPath(String path, ImageView target, boolean local) {
        manager.load(getPath(path, local)).into(target);
    }

    @Override
    public void loadRoundImage(String path, ImageView target, boolean local) {
        manager.load(getPath(path, local)).apply(RequestOptions.circleCropTransform()).into(target);
    }

    @Override
    public void loadRoundImage(String path, int placeHolder, ImageView target, boolean local) {
        manager.load(getPath(path, local)).apply(new RequestOptions().placeholder(placeHolder)
          .circleCrop()).into(target);
    }

    @Override
    public void loadFromPathFitCenter(String path, int placeHolder, ImageView target, boolean local) {
        manager.load(getPath(path, local)).apply(new RequestOptions().placeholder(placeHolder)
          .fitCenter()).into(target);
    }

    @Override
    public void loadFromPathCenterCrop(String path, int placeHolder, ImageView target, boolean local) {
        manager.load(getPath(path, local)).apply(new RequestOptions().placeholder(placeHolder)
          .centerCrop()).into(target);
    }

    @Override
    public void loadFromPathCenterCrop(String path, ImageView target, boolean local) {
        manager.load(getPath(path, local)).apply(new RequestOptions()
          .centerCrop()).into(target);
    }

    @Override
    public void loadFromPathCenterCropSigned(String path, ImageView target, boolean local) {
        // The signature is the current time in milliseconds, so each call gets a new cache key and
        // Glide does not reuse a copy cached by an earlier call.
        manager.load(getPath(path, local)).apply(new RequestOptions()
          .centerCrop().signature(new ObjectKey(DateTime.now().getMillis()))).into(target);
    }
}
