/*
 * Gson deserializer that takes the subscriber count from a top-level "result" primitive and stores
 * it in a new SubscribersData. If the body or result has any other shape, the count stays at its
 * default.
 */
package tech.dravebex.chans.common.clients.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import tech.dravebex.chans.common.model.add_channel.SubscribersData;

public class SubscribersDataDeserializer implements JsonDeserializer<SubscribersData> {

    private static final String TAG = "SubscribersDataDeser";

    @Override
    public SubscribersData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        SubscribersData result = new SubscribersData();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement root = jsonObject.get("result");
            if (root != null) {
                if (root.isJsonPrimitive()) {
                    // getAsInt also parses numeric strings such as "42". A primitive that is not a
                    // number, such as "abc" or true, throws here instead of being skipped.
                    result.subscribers = root.getAsInt();
                }
            }
        }
        return result;
    }
}
