/*
 * Mutable holder of four edge values, printed as a bracketed comma list.
 */
package app.meeting;

public class FourInts {
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public String toString() {
        return String.format("[%d, %d, %d, %d]", left, top, right, bottom);
    }
}
