/*
 * Holds one shared JsonName built once from three fixed key strings.
 */
package json;

public abstract class MaskJsonKeys {
    public static final jsonreader.JsonName KEYS = jsonreader.JsonName.of("nm", "mm", "hd");
}
