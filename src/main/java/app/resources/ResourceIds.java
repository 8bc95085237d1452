/*
 * Exposes a one-element public int array; final fixes the reference, not its contents.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] resourceIds = new int[] {
        0x7F04020A
    };
}
