/*
 * Single-method contract that produces an object from a serial type and an argument list.
 */
package serialization;

import java.util.ArrayList;

import reflect.SerialType;

public interface Encoder2<T> {
    Object encode(SerialType serialType, ArrayList args);
}
