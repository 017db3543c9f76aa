/*
 * Declares a runtime-retained javax.inject scope annotation, so injection frameworks can recognize
 * it by reflection.
 */
package tech.dravebex.common.injection;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ViewScope {
}
