/*
 * Lists three ad formats; declaration order fixes each constant's ordinal.
 */
package ads;

public enum AdType {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
