package com.valdavel.news.core.utilities.tools;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads JSON lists leniently: an array becomes a list of its items read as the list's item type,
 * anything else where a list is expected (an empty string or an object from the server) becomes an
 * empty list.
 */
public class ListTypeAdapter implements JsonDeserializer<List<?>> {
    @Override
    public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Object> list = new ArrayList<>();
        if (!json.isJsonArray()) {
            return list;
        }
        Type itemType = Object.class;
        if (typeOfT instanceof ParameterizedType) {
            itemType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            if (itemType instanceof WildcardType) {
                itemType = ((WildcardType) itemType).getUpperBounds()[0];
            }
        }
        for (JsonElement element : json.getAsJsonArray()) {
            list.add(context.deserialize(element, itemType));
        }
        return list;
    }
}
