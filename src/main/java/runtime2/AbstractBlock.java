/*
 * Abstract base whose single operation takes a receiver value and a suspendable block.
 */
package runtime2;

public abstract class AbstractBlock<T, R> {
    public abstract void start(UnitValue receiver, SuspendContinuation block);
}
