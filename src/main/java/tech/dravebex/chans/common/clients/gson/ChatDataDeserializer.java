/*
 * Gson deserializer for a response wrapped in a "result" object. It reads the title, the
 * description, and the small and big file ids from the nested "photo" object. A level that is
 * missing or has the wrong type is skipped instead of failing. The ChatData it returns holds only
 * the fields that were present and leaves the rest at their defaults.
 */
package tech.dravebex.chans.common.clients.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import tech.dravebex.chans.common.model.add_channel.ChatData;

public class ChatDataDeserializer implements JsonDeserializer<ChatData> {

    @Override
    public ChatData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ChatData result = new ChatData();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement root = jsonObject.get("result");
            if (root != null) {
                if (root.isJsonObject()) {
                    // jsonObject and root are reused as cursors: jsonObject moves down into result
                    // and then into photo, and root holds each looked-up field in turn.
                    jsonObject = root.getAsJsonObject();
                    root = jsonObject.get("title");
                    if (root != null && root.isJsonPrimitive()) {
                        // isJsonPrimitive also accepts numbers and booleans, which getAsString
                        // turns into text.
                        result.title = root.getAsString();
                    }
                    root = jsonObject.get("description");
                    if (root != null && root.isJsonPrimitive()) {
                        result.description = root.getAsString();
                    }
                    root = jsonObject.get("photo");
                    // For example, {"result":{"title":"x"}} gives title "x" with both photo ids
                    // unset.
                    if (root != null && root.isJsonObject()) {
                        jsonObject = root.getAsJsonObject();
                        root = jsonObject.get("small_file_id");
                        if (root != null && root.isJsonPrimitive()) {
                            result.smallPhoto = root.getAsString();
                        }
                        root = jsonObject.get("big_file_id");
                        if (root != null && root.isJsonPrimitive()) {
                            result.largePhoto = root.getAsString();
                        }
                    }
                }
            }
        }
        return result;
    }
}
