/*
 * No-argument callback that picks one of eight actions by kind over one untyped target: collecting
 * type-parameter descriptors, wrapping an array as a list, running work, launching with no input,
 * turning a rotation, refreshing chat, passing a multipart part on, or navigating to the
 * notifications inbox. Each branch casts target to its own type, so kind and target have to match
 * when the object is created.
 */
package serialization;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.solronix.ui2.ChatInteractor;
import app.notifications.util.AppHelpers;
import io.ktor.http.content.PartData;
import runtime2.UnitValue;
import scheduling.WorkRunner;
import work.WorkTarget;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function0;

public final class SupplierTask implements Function0 {

    public final int kind;
    public final Object target;

    public SupplierTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            // Kind 0: when field b and its type-parameter serializers are both non-null, their
            // descriptors are collected in order; otherwise null goes to the array conversion.
            case 0:
                PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) target;
                ContactEntry classSerializerImpl = descriptor.b;
                ArrayList consumer = null;
                if (classSerializerImpl != null) {
                    KSerializer[] typeParams = classSerializerImpl.typeParametersSerializers();
                    if (typeParams != null) {
                        // Sized to the exact count because each serializer contributes one
                        // descriptor.
                        consumer = new ArrayList(typeParams.length);
                        for (KSerializer it : typeParams) {
                            consumer.add(it.getDescriptor());
                        }
                    }
                }
                return RefreshGroupsAction.toDescriptorArray(consumer);

            case 1:
                Object[] elements = (Object[]) target;
                return AppHelpers.asList(elements);

            case 2:
                WorkTarget implementations = (WorkTarget) target;
                WorkRunner.run(implementations);
                return UnitValue.INSTANCE;

            case 3:
                // Kind 3: the launcher is started with a null input.
                androidx.activity.compose.ManagedActivityResultLauncher launcher = (androidx.activity.compose.ManagedActivityResultLauncher) target;
                launcher.launch(null);
                return UnitValue.INSTANCE;

            // Kind 4: the rotation advances a quarter turn and wraps, so 90 becomes 180 and 270
            // becomes 0.
            case 4:
                androidx.compose.runtime.MutableIntState rotation = (androidx.compose.runtime.MutableIntState) target;
                int current = rotation.getIntValue();
                int rot = (current + 90) % 360;
                rotation.setIntValue(rot);
                return UnitValue.INSTANCE;

            case 5:
                ChatInteractor interactor = (ChatInteractor) target;
                interactor.refresh();
                return UnitValue.INSTANCE;

            case 6:
                PartData part = (PartData) target;
                return PartData.a(part);

            // Any other kind navigates to the "settings/notifications-inbox" route.
            default:
                NavController navController = (NavController) target;
                (navController).navigate("settings/notifications-inbox");
                return UnitValue.INSTANCE;
        }
    }
}
