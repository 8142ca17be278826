/*
 * Adds no members of its own and only extends BaseOrBuilder.
 */
package app.api;

public interface DataMessageOrBuilder extends BaseOrBuilder {
}
