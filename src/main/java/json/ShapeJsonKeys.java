/*
 * Holds one shared JsonName built once from five fixed key strings.
 */
package json;

public abstract class ShapeJsonKeys {
    public static final jsonreader.JsonName KEYS = jsonreader.JsonName.of("nm", "p", "s", "r", "hd");
}
