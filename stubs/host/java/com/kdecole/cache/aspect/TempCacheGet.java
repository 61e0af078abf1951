/* Stand-in of the portal host (not rebuilt): marks a cached method of the host's result cache. The cache is not rebuilt: nothing is cached. */
package com.kdecole.cache.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TempCacheGet {

    enum DurationType { SHORT, MEDIUM, LONG }

    String key();

    int numberOfParameterForKeyGeneration() default 0;

    DurationType duration() default DurationType.MEDIUM;

    boolean contextual() default true;
}
