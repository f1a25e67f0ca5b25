package core;

/**
 * A derived interface with a child nested interface.
 */
public interface Derived extends Base {
    /**
     * Child extends Base directly rather than the enclosing Derived interface.
     */
    interface Child extends Base {
    }
}
