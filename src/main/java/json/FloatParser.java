/*
 * Singleton parser that hands every value to JsonValues.toPoint with the given scale and returns
 * its result.
 */
package json;

import jsonreader.JsonReader;

import java.io.IOException;

public final class FloatParser implements ValueParser {
    public static final FloatParser INSTANCE = new FloatParser();

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        return JsonValues.toPoint(reader, scale);
    }
}
