/*
 * Converts a Gson JSON element into a ChannelDTO by copying six known keys onto its setters.
 * Missing keys never fail: a non-object input, or an absent, null or non-primitive value, leaves
 * the matching DTO field at its default.
 */
package tech.dravebex.chans.add_channel.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ChannelDTODeserializer implements JsonDeserializer<ChannelDTO> {

    @Override
    public ChannelDTO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {


        // A DTO is returned even when json is not an object, so callers get an empty one rather
        // than null.
        ChannelDTO data = new ChannelDTO();
        if (json.isJsonObject()) {

            JsonObject obj = json.getAsJsonObject();

            // JsonNull, arrays and objects fail the isJsonPrimitive test and are skipped; a string
            // such as "abc" here makes getAsInt throw NumberFormatException.
            JsonElement elem = obj.get("followers");
            if(elem!=null && elem.isJsonPrimitive()) {
                data.setFollowers(elem.getAsInt());
            }

            elem = obj.get("title");
            if(elem!=null && elem.isJsonPrimitive()) {
                data.setTitle(elem.getAsString());
            }

            elem = obj.get("description");
            if(elem!=null && elem.isJsonPrimitive()) {
                data.setDescription(elem.getAsString());
            }

            elem = obj.get("id");
            if(elem!=null && elem.isJsonPrimitive()) {
                data.setId(elem.getAsLong());
            }

            // The JSON key username lands in the domain field, and telegramImagePath below lands
            // in photo.
            elem = obj.get("username");
            if(elem!=null && elem.isJsonPrimitive()) {
                data.setDomain(elem.getAsString());
            }

            elem = obj.get("telegramImagePath");
            if(elem!=null && elem.isJsonPrimitive()) {
                data.setPhoto(elem.getAsString());
            }

        }

        return data;
    }
}
