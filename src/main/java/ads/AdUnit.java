/*
 * Holds one ad unit's provider, placement, label, ID and priority in public final fields set once
 * by the constructor. Priority is a boxed Integer, so it may be null, and getAdUnitId returns the
 * ID field.
 */
package ads;

public final class AdUnit {
    public final String provider;
    public final String placement;
    public final String label;
    public final String adUnitId;
    public final Integer priority;

    public AdUnit(String provider, String placement, String label, String adUnitId, Integer priority) {
        this.provider = provider;
        this.placement = placement;
        this.label = label;
        this.adUnitId = adUnitId;
        this.priority = priority;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }
}
