// A stand-in for androidx.annotation.RecentlyNonNull as play-services-ads ships it, not the real
// library: a marker annotation with no effect.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
