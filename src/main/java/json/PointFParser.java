/*
 * Singleton that reads a point from the reader's next value, picking the reading method by the
 * peeked token type and scaling the coordinates.
 */
package json;

import android.graphics.PointF;

import jsonreader.JsonReader;

import java.io.IOException;

import tokens.JsonToken;

public final class PointFParser implements ValueParser {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        int type = reader.peek();

        PointF point;
        switch(type) {
        // Types 1 and 3 both go to JsonValues.toPoint; every other type except 7 throws an
        // exception naming the token.
        case 1:
            point = JsonValues.toPoint(reader, scale);
            break;
        case 2:
        case 4:
        case 5:
        case 6:
        default:
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + JsonToken.nameOf(type));
        case 3:
            point = JsonValues.toPoint(reader, scale);
            break;
        case 7:
            // Reads x and then y, each multiplied by scale; with a scale of 2, the values 3 and 4
            // give the point (6, 8).
            float x = (float)reader.nextDouble() * scale;
            float y = (float)reader.nextDouble() * scale;

            // Skips leftover values until hasNext is false; the closing token itself is not
            // consumed here.
            while(reader.hasNext()) {
                reader.skipValue();
            }

            point = new PointF(x, y);
        }

        return point;
    }
}
