/*
 * Gson deserializer that copies result.file_path into a new FileData. If the body is not an
 * object, or result or the path is missing, the path is left unset instead of failing.
 */
package tech.dravebex.chans.common.clients.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import tech.dravebex.chans.common.model.add_channel.FileData;

public class FileDataDeserializer implements JsonDeserializer<FileData> {

    @Override
    public FileData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        FileData result = new FileData();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement root = jsonObject.get("result");
            if (root != null) {
                // A result that is an array or a primitive is ignored, the same as a missing one.
                if (root.isJsonObject()) {
                    jsonObject = root.getAsJsonObject();
                    root = jsonObject.get("file_path");
                    // A JSON null is a JsonNull, not a primitive, so it is skipped as well.
                    if (root != null && root.isJsonPrimitive()) {
                        result.path = root.getAsString();
                    }
                }
            }
        }
        return result;
    }
}
