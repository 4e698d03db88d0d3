// Stand-in for the click library's aspect (com.click.library.aspect.ClickAspect), which no registry
// serves. The app's woven click code hands each click to aroundClick; this stand-in runs it.
package com.click.library.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

public class ClickAspect {

    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
