/*
 * Hands a captured article-entry click on to CreateArticleClickListener.onClickBody once the click
 * aspect proceeds with this closure.
 */
package com.selronex.school.social;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the around advice on the click. state holds the CreateArticleClickListener instance, the View
 * and the JoinPoint, in that order.
 */
public class CreateArticleClickAdvice extends AroundClosure {
    
    /**
     * AroundClosure stores the array as state, which run reads. The listener's onClick builds the
     * array in the order run expects.
     */
    public CreateArticleClickAdvice(Object[] states) {
        super(states);
    }
    
    @Override
    public Object run(Object[] states) {
        // The casts depend on that state order; the wrapped call is void, hence null.
        CreateArticleClickListener.onClickBody((CreateArticleClickListener) this.state[0], (View)this.state[1], (JoinPoint) this.state[2]);
        return(null);
    }
}
