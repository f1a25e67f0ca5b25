// Shim: the layout node's constructor and setters (androidx.compose.ui.node.ComposeUiNode, internal to Compose UI) for the
// decompiled Kotlin that emits a Column node by hand (SettingsGroupsContent); each field is ComposeUiNode's own object.
package composebridge;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class UiNodes {
    private UiNodes() {}

    public static final Function0<UiNodes> Constructor = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<UiNodes, MeasurePolicy, Unit> SetMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<UiNodes, CompositionLocalMap, Unit> SetResolvedCompositionLocals = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<UiNodes, Integer, Unit> SetCompositeKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<UiNodes, Modifier, Unit> SetModifier = (Function2) ComposeUiNode.Companion.getSetModifier();
}
