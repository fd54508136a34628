/*
 * Plain mutable holder tying one child object to its weight, gravity, index and expanded state.
 */
package layout;

public final class LayoutHolder {

    public float weight;
    public float gravity;
    public int index;
    public boolean expanded;
    public Object child;
}
