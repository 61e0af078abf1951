/* Stand-in of the portal host (not rebuilt): marks a method that empties a key of the host's result cache. The cache is not rebuilt: nothing is cached. */
package com.kdecole.cache.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TempCacheFlush {

    String key();

    int numberOfParameterForKeyGeneration() default 0;

    boolean contextual() default true;
}
