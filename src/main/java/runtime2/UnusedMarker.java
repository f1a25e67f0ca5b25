/*
 * Annotation kept in class files but not at runtime, with an empty target set so it cannot mark
 * ordinary declarations.
 */
package runtime2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.CLASS)
@Target(value = {})
public @interface UnusedMarker {

}
