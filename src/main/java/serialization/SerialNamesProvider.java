/*
 * Supplier that, when invoked, builds count object-kind descriptors with no child elements, naming
 * each one from serialName, a dot, and the entry of names.e at the same index.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

import descriptors.PrimitiveDescriptorFactory;
import kotlin.jvm.functions.Function0;

/**
 * Builds one descriptor per element, named "serialName.elementName".
 */
public final class SerialNamesProvider implements Function0 {

  public final int count;
  public final String serialName;
  public final DiscoverUiState names;

  public SerialNamesProvider(int count, String serialName, DiscoverUiState names) {
    this.count = count;
    this.serialName = serialName;
    this.names = names;
  }

  @Override
  public final Object invoke() {
    final int count = this.count;
    final SerialDescriptor[] descriptors = new SerialDescriptor[count];
    for (int idx = 0; idx < count; idx++) {
      // Example: serialName "Color" with "RED" at index 0 of e yields the name "Color.RED"; e must
      // hold at least count entries or indexing fails.
      descriptors[idx] = PrimitiveDescriptorFactory.build(
          serialName + "." + names.e[idx], kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
    }
    return descriptors;
  }
}
